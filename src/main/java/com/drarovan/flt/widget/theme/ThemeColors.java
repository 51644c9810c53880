package com.drarovan.flt.widget.theme;

/**
 * The colour slots of a theme for widgets: the default one and the one of selected widgets.
 */
public class ThemeColors {
   private final ThemeSlot defaultSlot;
   private final ThemeSlot selectedSlot;

   public ThemeColors(ThemeSlot defaultSlot, ThemeSlot selectedSlot) {
      this.defaultSlot = defaultSlot;
      this.selectedSlot = selectedSlot;
   }

   public ThemeSlot getDefaultSlot() {
      return defaultSlot;
   }

   public ThemeSlot getSelectedSlot() {
      return selectedSlot;
   }
}
