package com.drarovan.graphics;

/**
 * Holds the extents of a font, as the native font code reports them.
 */
public final class FontExtents {

   private final double ascent;
   private final double descent;
   private final double height;
   private final double maxAdvanceX;
   private final double maxAdvanceY;

   /**
    * @param ascent Distance the font reaches above the baseline.
    * @param descent Distance the font reaches below the baseline.
    * @param height Recommended distance between baselines.
    * @param maxAdvanceX Largest x advance of a glyph.
    * @param maxAdvanceY Largest y advance of a glyph.
    */
   public FontExtents(double ascent, double descent, double height, double maxAdvanceX, double maxAdvanceY) {
      this.ascent = ascent;
      this.descent = descent;
      this.height = height;
      this.maxAdvanceX = maxAdvanceX;
      this.maxAdvanceY = maxAdvanceY;
   }

   public double getAscent() {
      return ascent;
   }

   public double getDescent() {
      return descent;
   }

   /**
    * Where the top of the tallest glyph lies, measured down from the baseline.
    */
   public double getBearingY() {
      return -ascent;
   }

   public double getHeight() {
      return height;
   }
}
