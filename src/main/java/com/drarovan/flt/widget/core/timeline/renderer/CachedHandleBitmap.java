/*
 * A pre-rendered circular handle: a filled outer disc with an inner disc inset by borderWidth. It
 * is drawn once into an ARGB bitmap at construction and then blitted centred on a point.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.PixelFormat;

import unnamed.Color3;

class CachedHandleBitmap {
   final RenderCache     owner;
   final double         radius;
   final Color3         innerBrush;
   final Color3         outerBrush;
   Bitmap bitmap;
   private final double         halfSize;
   private final double         borderWidth;

   CachedHandleBitmap(RenderCache owner, GraphicsContext g, double radius, Color3 innerBrush, Color3 outerBrush, double borderWidth) {
      this.owner = owner;
      this.radius = radius;
      this.innerBrush = innerBrush;
      this.outerBrush = outerBrush;
      this.halfSize = Math.ceil(this.radius);
      this.borderWidth = borderWidth;
      this.bitmap = this.renderBitmap(g);
   }

   private Bitmap renderBitmap(GraphicsContext g) {
      // Example: radius 4.3 gives halfSize 5 and an 11 by 11 bitmap, with both circles centred at
      // 5.5, the middle of pixel 5.
      int bitmapSize = (int)(Math.round(this.halfSize) * 2L) + 1;
      Bitmap bitmap = g.createBitmap(bitmapSize, bitmapSize, PixelFormat.ARGB32);
      GraphicsContext bitmapGraphics = bitmap.getGraphics();
      bitmapGraphics.addCircle(this.halfSize + 0.5D, this.halfSize + 0.5D, this.radius);
      bitmapGraphics.setColor(this.outerBrush);
      bitmapGraphics.fillPath();
      // The inner fill is painted after the outer fill so that it covers the centre, leaving a
      // ring borderWidth wide in outerBrush.
      bitmapGraphics.addCircle(this.halfSize + 0.5D, this.halfSize + 0.5D, this.radius - this.borderWidth);
      bitmapGraphics.setColor(this.innerBrush);
      bitmapGraphics.fillPath();
      bitmapGraphics.assertValid();
      return bitmap;
   }

   public void draw(GraphicsContext g, double x, double y) {
      // Flooring x and y before subtracting halfSize places the bitmap's centre pixel on the pixel
      // that contains the point.
      g.drawBitmap(this.bitmap, Math.floor(x) - this.halfSize, Math.floor(y) - this.halfSize);
   }

   /**
    * True only when all four values equal those the bitmap was rendered with: exact double
    * equality for radius and borderWidth, and sameAs for the colours.
    */
   public boolean matches(double radius, Color3 innerBrush, Color3 outerBrush, double borderWidth) {
      return this.radius == radius && this.innerBrush.sameAs(innerBrush) && this.outerBrush.sameAs(outerBrush) && this.borderWidth == borderWidth;
   }
}
