package com.drarovan.flt.widget.theme;

import unnamed.Color3;
import unnamed.Component;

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

   /** The colour drawn on the component: its default slot's colours, as its enabled state picks them. */
   public Color3 getColor(Component component) {
      return defaultSlot.getColors().getNormal().resolveFor(component);
   }
}
