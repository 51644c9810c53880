package com.drarovan.graphics;

import java.util.function.IntPredicate;

/**
 * Font metrics, text measurement and glyph iteration for a canvas.
 */
public interface FontProvider extends Font {
   FontExtents getFontExtents2();

   /** The font's extents (ascent, descent, height), under the name measuring contexts take them by. */
   default FontExtents getFontMetrics() {
      return getFontExtents2();
   }

   TextExtents measureText(String text);

   void forEachGlyph(FontProvider gfx, IntPredicate glyphFilter);

   /**
    * Sends the code points the coverage accepts to the fallback font: the same job as
    * forEachGlyph, which the fonts implement.
    */
   default void addFallback(FontProvider fallback, IntPredicate coverage) {
      forEachGlyph(fallback, coverage);
   }
}
