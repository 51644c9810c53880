package com.drarovan.windowing_system;

/**
 * The size of a window surface, in pixels.
 */
public final class Dimensions {
   private final int width;
   private final int height;

   public Dimensions(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public int getWidth() {
      return width;
   }

   public int getHeight() {
      return height;
   }
}
