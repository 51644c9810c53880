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

   /** The colours of the arranger's placeholder items: their hatch is drawn in the palette's disabled colour. */
   public PlaceholderColors getPlaceholderColors() {
      return new PlaceholderColors(unnamed.Palette.standard().getDisabledColor());
   }

   /**
    * The colours a placeholder item (a clip not yet recorded or loaded) is drawn in.
    */
   public static class PlaceholderColors {
      private final unnamed.ChangeEvent2 hatchColor;

      public PlaceholderColors(unnamed.ChangeEvent2 hatchColor) {
         this.hatchColor = hatchColor;
      }

      /** The colour of the hatch lines across the item. */
      public unnamed.ChangeEvent2 getHatchColor() {
         return hatchColor;
      }
   }
}
