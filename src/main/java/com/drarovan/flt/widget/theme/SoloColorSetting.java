/*
 * Creates the solo colour setting from the theme palette's Solo and Default colours. create runs
 * init and then complete, and asserts completeness when assertions are enabled.
 */
package com.drarovan.flt.widget.theme;

import com.drarovan.flt.control_surface.values.ColorSetting;

import unnamed.Assertions3;

public class SoloColorSetting extends ColorSetting {

   static final boolean assertionsDisabled = !SoloColorSetting.class.desiredAssertionStatus();

   public static SoloColorSetting create(Theme theme) {
      final SoloColorSetting o = new SoloColorSetting();
      o.init(theme);
      o.complete();
      if (!assertionsDisabled) {
         if (!Assertions3.check(o.isComplete())) {
            throw new AssertionError();
         }
      }
      return o;
   }

   protected SoloColorSetting() {
   }

   protected final void init(Theme theme) {
      setValues(theme.getPalette().getColor("Solo"), theme.getPalette().getColor("Default"));
   }
}
