/*
 * Wraps two change events as a completed Mask pair. create stores them through init and calls
 * complete. When assertions are enabled, it throws AssertionError unless isComplete holds.
 */
package com.drarovan.flt.widget.theme;

import unnamed.Assertions;
import unnamed.ChangeEvent2;

public class ThemeColorPair extends Mask {

   static final boolean assertionsDisabled = !ThemeColorPair.class.desiredAssertionStatus();

   public static ThemeColorPair create(final ChangeEvent2 color1, final ChangeEvent2 color2) {
      final ThemeColorPair o = new ThemeColorPair();
      o.init(color1, color2);
      o.complete();
      if (!assertionsDisabled) {
         if (!Assertions.check(o.isComplete())) {
            throw new AssertionError();
         }
      }
      return o;
   }

   protected ThemeColorPair() {
   }

   protected final void init(final ChangeEvent2 color1, final ChangeEvent2 color2) {
      setValues(color1, color2);
   }
}
