package com.drarovan.graphics;

/**
 * Holds extents of text.
 */
public final class TextExtents {

   double bearingX;
   double bearingY;
   double width;
   double height;
   double advanceX;
   double advanceY;

   /**
    * Instantiates a TextExtents.
    *
    * @param bearingX The x bearing of text.
    * @param bearingY The y bearing of text.
    * @param width The width of text.
    * @param height The height of text.
    * @param advanceX The x advance.
    * @param advanceY The y advance.
    */
   public TextExtents(final double bearingX, final double bearingY, final double width, double height, final double advanceX, final double advanceY) {
      this.bearingX = bearingX;
      this.bearingY = bearingY;
      this.width = width;
      this.height = height;
      this.advanceX = advanceX;
      this.advanceY = advanceY;
   }

   /**
    * Returns the text's x bearing.
    */
   public double getBearingX() {
      return bearingX;
   }

   /**
    * Returns the text's y bearing.
    */
   public double getBearingY() {
      return bearingY;
   }

   /**
    * Returns the text's width
    */
   public double getWidth() {
      return width;
   }

   /**
    * Width and x advance are the only mutable fields. The other four fixed values stay as passed
    * to the constructor.
    */
   public void setWidth(final double width) {
      this.width = width;
   }

   /**
    * Returns the text's height.
    */
   public double getHeight() {
      return height;
   }


   /**
    * Returns the text's x advance value.
    */
   public double getAdvanceX() {
      return advanceX;
   }

   public void setAdvanceX(final double advanceX) {
      this.advanceX = advanceX;
   }

   /**
    * Returns the text's y advance value.
    */
   public double getAdvanceY() { return advanceY;}

   /**
    * Lists all six fields in declaration order.
    */
   @Override
   public String toString() {
      return "TextExtents[" +
          "bearingX=" + bearingX +
          ",bearingY=" + bearingY +
          ",width=" + width +
          ",height=" + height +
          ",advanceX=" + advanceX +
          ",advanceY=" + advanceY +
          "]";
   }

   /**
    * Returns the text's x bearing (same as getBearingX).
    */
   public double getXBearing() {
      return bearingX;
   }
}
