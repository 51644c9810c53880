package com.drarovan.graphics;

/**
 * A rectangle in user coordinates, as a canvas reports the extents of what it drew or clips to.
 */
public final class Rectangle {

   private final double x;
   private final double y;
   private final double width;
   private final double height;

   public Rectangle(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public double getX() {
      return x;
   }

   public double getY() {
      return y;
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }
}
