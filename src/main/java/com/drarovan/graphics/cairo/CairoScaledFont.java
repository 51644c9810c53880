/*
 * Wraps a native scaled font built from a face handle, an options handle and a size, and adds
 * fallback fonts chosen per code point. forEachGlyph registers a fallback with a coverage test.
 * forEachFontRun splits text into runs by the first fallback whose test accepts each code point,
 * and measureText uses those runs to sum advances across fonts.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.FontProvider;
import com.drarovan.graphics.TextExtents;

import java.util.ArrayList;
import java.util.List;
import java.util.PrimitiveIterator;
import java.util.function.BiConsumer;
import java.util.function.IntPredicate;

import unnamed.Checks;

public class CairoScaledFont implements FontProvider {
   public CairoScaledFont(CairoFontFace face, double size, CairoFontOptions options) {
      assert Checks.check(face != null);
      assert Checks.check(options != null);
      this.face = face;
      this.options = options;
      this.handle = create(face.handle, options.handle, size);
   }

   private static native long create(long faceHandle, long optionHandle, double size);

   @Override
   public void forEachGlyph(FontProvider fallback, IntPredicate predicate) {
      // Fallbacks are tried in registration order, and the cast throws ClassCastException for
      // providers that are not a CairoScaledFont.
      this.fallbacks.add(new FallbackFont(this, (CairoScaledFont)fallback, predicate));
   }

   @Override
   public FontExtents getFontExtents2() {
      return getFontExtents(handle);
   }

   private static native FontExtents getFontExtents(long handle);

   @Override
   public TextExtents measureText(String utf8) {
      if (fallbacks.isEmpty()) {
         return getTextExtents(handle, utf8);
      }
      TextExtents textExtents = getTextExtents(handle, utf8);
      final double[] extra = new double[]{0};
      // Runs passed with a null font add nothing; only runs with a non-null font add their
      // advance.
      forEachFontRun(utf8, (BiConsumer<CairoScaledFont, String>)(cairoScaledFont, run) -> {
         if (cairoScaledFont != null) {
            TextExtents runExtents = getTextExtents(cairoScaledFont.handle, run);
            extra[0] += runExtents.getAdvanceX();
         }
      });
      // Take "aβ" with β covered by a fallback: it gives one run for this font and one for the
      // fallback, and their summed advances replace width and advanceX. Text wholly in this font
      // yields a single null run, so the primary extents come back unchanged.
      if (extra[0] > 0) {
         textExtents.setWidth(extra[0]);
         textExtents.setAdvanceX(extra[0]);
      }
      return textExtents;
   }

   // Splits the text into runs per font; a single run in this font is passed with a null font
   public void forEachFontRun(String utf8, BiConsumer runConsumer) {
      if (utf8 == null || utf8.isEmpty() || fallbacks == null) {
         return;
      }
      StringBuilder run = new StringBuilder();
      PrimitiveIterator.OfInt iterator = utf8.codePoints().iterator();
      CairoScaledFont currFnt = null;
      boolean first = true;
      while (iterator.hasNext()) {
         CairoScaledFont fontPart = this;
         Integer codePoint = iterator.next();
         for (Object o : fallbacks) {
            FallbackFont fallback = (FallbackFont)o;
            // The first accepting fallback wins; if none accepts, the code point stays in this
            // font.
            if (fallback.coverage.test(codePoint)) {
               fontPart = fallback.secondaryFont;
               break;
            }
         }
         if (fontPart != currFnt) {
            if (run.length() > 0) {
               assert(Checks.checkArgument(currFnt != null));
               runConsumer.accept(currFnt, run.toString());
               first = false;
               run.setLength(0);
            }
            currFnt = fontPart;
         }
         appendCodePoint(run, codePoint);
      }
      if (run.length() > 0) {
         assert(Checks.checkArgument(currFnt != null));
         // With a fallback for β, "aβc" gives (this,"a"), (fallback,"β"), (this,"c"), while "abc"
         // gives one (null,"abc"). Empty or null text emits nothing.
         runConsumer.accept(first && (currFnt == this) ? null : currFnt, run.toString());
      }
   }

   private static void appendCodePoint(final StringBuilder sb, int c) {
      if (Character.isBmpCodePoint(c)) {
         sb.append((char)c);
      } else {
         // A code point above 0xFFFF becomes a surrogate pair of two chars.
         sb.append(Character.highSurrogate(c));
         sb.append(Character.lowSurrogate(c));
      }
   }

   private static native TextExtents getTextExtents(long handle, String utf8);

   private List fallbacks = new ArrayList<>();
   private final CairoFontFace face;
   private final CairoFontOptions options;
   long handle;
}
