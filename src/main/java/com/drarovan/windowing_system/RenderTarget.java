package com.drarovan.windowing_system;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

/**
 * What a window's frame is drawn into when it renders through OpenGL: a drawing surface of the
 * window's size whose flushed regions end up in a texture.
 */
public interface RenderTarget {
   void setSize(int width, int height);

   int getWidth();

   int getHeight();

   /** Whether a frame can be drawn now. */
   boolean isReady();

   GraphicsContext getGraphics();

   /** Hands the drawn regions on to the texture. */
   void flushRegions(List<LongRectangle> regions, boolean scheduled);

   /** The texture that shows the flushed frame, or -1 while there is none. */
   int getTextureId();
}
