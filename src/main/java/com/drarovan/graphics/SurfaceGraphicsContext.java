package com.drarovan.graphics;

/**
 * Context that draws into the canvas of a surface, moved by an offset.
 */
public class SurfaceGraphicsContext extends OffsetGraphicsContext {

   public SurfaceGraphicsContext(GraphicsProvider surface, double offsetX, double offsetY, boolean callsFlush) {
      super(surface.getSource(), offsetX, offsetY, callsFlush);
   }
}
