/*
 * Matches packed events against a six-character hex pattern in which '?' is a wildcard nibble. The
 * pattern is compiled once into a check mask and a match mask, and matches compares only the
 * checked nibbles.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.ClipRangeException;

class MIDIEventFilter {
   /**
    * XOR leaves ones where bits differ and the check mask keeps only fixed nibbles; for "9?3C??"
    * (check 0xFFF0, match 0x3C90) the event 0x7F3C93 matches.
    */
   public boolean matches(int packedEvent) {
      return (mCheckMask & (packedEvent ^ mMatchMask)) == 0;
   }

   private int mCheckMask;
   private int mMatchMask;

   MIDIEventFilter(String expression) {
      if (expression.length() != 6) {
         throw new ClipRangeException("Invalid filter");
      }

      for (int i = 0; i < 6; i++) {
         char c = expression.charAt(i);
         // Each pair of characters is one byte, high nibble first, with the first pair in the
         // lowest byte, so the shifts run 4, 0, 12, 8, 20, 16.
         int shift = (i / 2) * 8 + (1 - (i & 1)) * 4;

         if (c != '?') {
            mCheckMask |= (15 << shift);
            // A character that is not a hex digit makes parseInt throw NumberFormatException.
            int n = Integer.parseInt(String.valueOf(c), 16);
            mMatchMask |= ((n & 15) << shift);
         }
      }

   }

   int getCheckMask() {return mCheckMask;}

   int getMatchMask() {return mMatchMask;}

   public boolean isMatchAll() {return mCheckMask == 0;}
}
