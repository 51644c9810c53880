/*
 * Render target that ignores reset, attach and detach; width and height are never assigned, so
 * both report 0.
 */
package com.drarovan.graphics;

public class NullRenderTarget implements RenderTarget {
   private int width;
   private int height;

   @Override
   public void reset() {

   }

   @Override
   public void attach(Canvas context, double originX, double originY) {

   }

   @Override
   public void detach(Canvas context, double originX, double originY) {

   }

   @Override
   public int getWidth() {
      return width;
   }

   @Override
   public int getHeight() {
      return height;
   }
}
