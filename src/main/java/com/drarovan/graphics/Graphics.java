package com.drarovan.graphics;

/**
 * Context over another canvas, as the clip lanes and markers paint and hit-test with it.
 */
public abstract class Graphics extends OffsetGraphicsContext {

   protected Graphics(Canvas target, double offsetX, double offsetY, boolean callsFlush) {
      super(target, offsetX, offsetY, callsFlush);
   }
}
