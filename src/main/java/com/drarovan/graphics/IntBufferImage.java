/*
 * Views a ByteBuffer of 32-bit pixels as an IntBuffer and writes solid rectangles into it, mapping
 * coordinates to buffer indices through a row stride plus an offset. setOffset adds to that
 * offset, which pixelIndex and fillRect both read, and shifts the given bounds rectangle the
 * opposite way. Static helpers blend and re-alpha packed ARGB ints.
 */
package com.drarovan.graphics;

import com.drarovan.base.geom.LongRectangle;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import unnamed.Color3;

public class IntBufferImage implements PixelSurface {
   private final IntBuffer pixels;
   private final LongRectangle origin;
   private final int stride;
   private long offsetX;
   private long offsetY;
   private final PixelFormat format;
   private final int width;
   private final int height;

   public IntBufferImage(ByteBuffer pixels, int stride, PixelFormat format, LongRectangle origin, long originX, long originY) {
      this.origin = origin;
      // Stride arrives in bytes and is kept in pixels: 400 bytes at 4 bytes per pixel gives 100.
      this.stride = stride / format.getBytesPerPixel();
      this.format = format;
      this.pixels = pixels.asIntBuffer();
      // Checked after the division, so a one-byte format such as A8 is rejected here with an
      // exception.
      if (format.getBytesPerPixel() != 4) {
         throw new IndexOutOfBoundsException("Pixels must be 32-bit in size.");
      }
      this.width = this.stride;
      // Uses the byte stride argument: 40000 bytes at 400 bytes per row gives 100 rows.
      height = pixels.capacity() / stride;
      this.offsetX = originX;
      this.offsetY = originY;
   }

   @Override
   public int getWidth() {
      return stride;
   }

   @Override
   public IntBuffer getPixels() {
      return this.pixels;
   }

   @Override
   public int pixelIndex(long x, long y) {
      // Example: offset (2, 3), stride 100 and point (5, 1) give 7 + 4 * 100 = 407.
      return (int) (x + offsetX + (y + offsetY) * stride);
   }

   @Override
   public int toPixel(Color3 color) {
      // The colour's alpha is dropped and each channel truncated, so 0.5 becomes 127.
      int r = (int) (color.getRed() * 255f);
      int g = (int) (color.getGreen() * 255f);
      int b = (int) (color.getBlue() * 255f);
      return 0xFF << 24 | r << 16 | g << 8 | b << 0;
   }

   @Override
   public void flushPixels() {

   }

   @Override
   public LongRectangle getBounds() {
      return origin;
   }

   @Override
   public void releasePixels() {

   }

   @Override
   public void setOffset(long x, long y) {
      offsetX += x;
      offsetY += y;
      origin.move(-x, -y);
   }

   @Override
   public void fillRect(long x, long y, int blockWidth, int blockHeight, Color3 color) {
      int argb = toPixel(color);
      fillRect(x, y, blockWidth, blockHeight, argb);
   }

   @Override
   public void fillRect(long x, long y, int blockWidth, int blockHeight, int argb) {
      int pos = pixelIndex(x, y);
      // Clips the block to the buffer: with offset 0, x = -3, width 100 and blockWidth 10, minX is
      // 3 and maxX 10, so columns 0 to 6 are written.
      final int minX = Math.max(0, (int) (-offsetX - x));
      final int maxX = Math.min(blockWidth, -(int) offsetX + (int) width - (int) x);
      final int minY = Math.max(0, (int) (-offsetY - y));
      final int maxY = Math.min(blockHeight, -(int) offsetY + (int) height - (int) y);
      for (int j = minY; j < maxY; j++) {
         int col = pos + j * stride;
         for (int i = minX; i < maxX; i++) {
            pixels.put(col + i, argb);
         }
      }
   }

   public static int blendOver(int one, int two) {
      int alpha = (two >> 24) & 0xFF;
      // Weights sum to 256, so a fully transparent second pixel returns the first unchanged, while
      // alpha 255 still keeps 1/256 of the first: second red 255 over first red 0 gives 254.
      int alpha2 = 256 - alpha;
      int red = ((((one >> 16) & 0xFF) * alpha2) + (((two >> 16) & 0xFF) * alpha)) >> 8;
      int green = ((((one >> 8) & 0xFF) * alpha2) + (((two >> 8) & 0xFF) * alpha)) >> 8;
      int blue = (((one & 0xFF) * alpha2) + ((two & 0xFF) * alpha)) >> 8;
      return 0xFF000000 | (red << 16) | green << 8 | blue << 0;
   }

   /** The packed colour with its alpha byte replaced by the given one (already in the top byte). */
   public static int withAlpha(int argb, int alphaBits) {
      // Example: withAlpha(0x12345678, 0x80000000) gives 0x80345678.
      return (argb & 0x00FFFFFF) | (alphaBits & 0xFF000000);
   }
}
