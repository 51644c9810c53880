/*
 * An immutable rectangle given by its corner (x, y) and its size; the dry-run context keeps one as
 * its clip and reports it back as its bounds.
 */
package com.drarovan.graphics;

/**
 * A clip rectangle of a canvas, in device pixels.
 */
public final class ClipBounds {

   private final double x;
   private final double y;
   private final double width;
   private final double height;

   public ClipBounds(double x, double y, double width, double height) {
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

   /**
    * A zero or negative width or height counts as empty, so a 0 by 5 clip is empty.
    */
   public boolean isEmpty() {
      return width <= 0 || height <= 0;
   }

   @Override
   public String toString() {
      return x + "," + y + " " + width + "x" + height;
   }
}
