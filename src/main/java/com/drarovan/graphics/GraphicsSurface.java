package com.drarovan.graphics;

/**
 * Context that draws into a buffer's canvas, moved by an offset.
 */
public class GraphicsSurface extends OffsetGraphicsContext {

   public GraphicsSurface(Canvas buffer, double offsetX, double offsetY, boolean callsFlush) {
      super(buffer, offsetX, offsetY, callsFlush);
   }
}
