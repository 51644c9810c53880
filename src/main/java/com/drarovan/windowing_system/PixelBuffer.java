package com.drarovan.windowing_system;

import com.drarovan.graphics.GraphicsContext;

/**
 * Pixels that a display draws windows into, with a graphics context that draws into them.
 */
public interface PixelBuffer
{
	int getWidth();

	int getHeight();

	GraphicsContext createGraphics();

	/** Frees the pixels; the buffer cannot be used afterwards. */
	void dispose();
}
