package com.drarovan.graphics;

/**
 * An image loaded at a pixel density: it reports its size and paints in logical pixels, the raw
 * image's pixels divided by the scale.
 */
public class ScaledRenderTarget implements RenderTarget {

   private final RenderTarget raw;
   private final double scale;

   public ScaledRenderTarget(RenderTarget raw, double scale) {
      assert scale > 0;
      this.raw = raw;
      this.scale = scale;
   }

   public RenderTarget getRaw() {
      return raw;
   }

   public double getScale() {
      return scale;
   }

   @Override
   public void reset() {
      raw.reset();
   }

   /** Paints the raw image at (x, y), shrunk by the scale. */
   @Override
   public void attach(Canvas context, double x, double y) {
      context.save();
      context.scaleBy(1 / scale, 1 / scale);
      raw.attach(context, x * scale, y * scale);
      context.restore();
   }

   /** Paints the raw image scaled to the given size. */
   @Override
   public void detach(Canvas context, double width, double height) {
      raw.detach(context, width, height);
   }

   @Override
   public int getWidth() {
      return (int) Math.round(raw.getWidth() / scale);
   }

   @Override
   public int getHeight() {
      return (int) Math.round(raw.getHeight() / scale);
   }
}
