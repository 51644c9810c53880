package com.drarovan.graphics;

/**
 * Graphics over another canvas, moved by an offset.
 */
public class TranslatedGraphics extends Graphics {

   public TranslatedGraphics(Canvas target, double offsetX, double offsetY, boolean callsFlush) {
      super(target, offsetX, offsetY, callsFlush);
   }
}
