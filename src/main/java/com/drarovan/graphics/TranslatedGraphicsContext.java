package com.drarovan.graphics;

/**
 * The offset context under the name the timeline widgets use: drawing into the target canvas
 * moved by (offsetX, offsetY).
 */
public class TranslatedGraphicsContext extends OffsetGraphicsContext {

   public TranslatedGraphicsContext(Canvas target, double offsetX, double offsetY, boolean callsFlush) {
      super(target, offsetX, offsetY, callsFlush);
   }
}
