/*
 * Builds the hidden-files colour setting from two theme palettes, together with the option that
 * edits it. create runs init, then complete, and checks isComplete when assertions are enabled.
 * init stores the dark palette's Dark colour and the alt palette's Hidden Files colour.
 */
package com.drarovan.flt.widget.theme;

import unnamed.Assertions3;
import unnamed.Color2;
import unnamed.Condition;
import unnamed.HiddenFilesSetting;
import unnamed.Option;
import unnamed.OptionGroup;

public class HiddenFilesColorSetting extends Pattern2 {

   static final boolean assertionsDisabled = !HiddenFilesColorSetting.class.desiredAssertionStatus();

   public static void attachHiddenFilesOption(final Theme theme, final OptionGroup optionGroup1) {
      optionGroup1.addOption(buildHiddenFilesOption(theme));
   }

   /**
    * The option starts from the setting's current value and default value, with no condition and
    * zero margins on all four sides.
    */
   private static Option buildHiddenFilesOption(final Theme theme) {
      final Option option = Option.create("Hidden Files", theme);
      final HiddenFilesSetting hiddenFilesSetting = theme.getHiddenFilesSetting();
      // The setting's value is cast to Color2, so a value of any other type throws
      // ClassCastException.
      option.getValueHolder().setValue((Color2) hiddenFilesSetting.getValue());
      option.setCondition((Condition) null);
      option.setMarginLeft(0);
      option.setMarginTop(0);
      option.setMarginRight(0);
      option.setMarginBottom(0);
      option.setDefaultValue(hiddenFilesSetting.getDefaultValue());
      return option;
   }

   public static HiddenFilesColorSetting create(final Theme theme) {
      final HiddenFilesColorSetting o = new HiddenFilesColorSetting();
      o.init(theme);
      o.complete();
      if (!assertionsDisabled) {
         if (!Assertions3.check(o.isComplete())) {
            throw new AssertionError();
         }
      }
      return o;
   }

   protected HiddenFilesColorSetting() {
   }

   protected final void init(final Theme theme) {
      setValues(theme.getDarkPalette().getColor("Dark"), theme.getAltPalette().getColor("Hidden Files"));
   }
}
