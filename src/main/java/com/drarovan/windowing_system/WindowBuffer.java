package com.drarovan.windowing_system;

import com.drarovan.graphics.GraphicsContext;

/**
 * The offscreen buffer a window paints into before its pixels reach the screen.
 */
public interface WindowBuffer extends PixelBuffer
{
	/** A graphics output over the whole buffer. */
	GraphicsContext getGraphicsOutput();
}
