package com.drarovan.graphics;

import java.util.function.IntPredicate;

/**
 * Font metrics, text measurement and glyph iteration for a canvas.
 */
public interface FontProvider extends Font {
   FontExtents getFontExtents2();

   TextExtents measureText(String text);

   void forEachGlyph(FontProvider gfx, IntPredicate glyphFilter);
}
