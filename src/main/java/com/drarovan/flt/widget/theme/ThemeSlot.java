package com.drarovan.flt.widget.theme;

import unnamed.ColorSet;

/**
 * One colour slot of a theme: the colours of its parts in each state.
 */
public class ThemeSlot {
   /**
    * The colours of a slot by state.
    */
   public static class States {
      private final ColorSet normal;

      public States(ColorSet normal) {
         this.normal = normal;
      }

      /** The colours when the widget is in no particular state. */
      public ColorSet getNormal() {
         return normal;
      }
   }

   private final States colors;

   public ThemeSlot(States colors) {
      this.colors = colors;
   }

   public States getColors() {
      return colors;
   }

   /** The colour the slot fills the component with: its normal colours, as the component's state picks them. */
   public unnamed.Color3 createFill(unnamed.Component component) {
      return colors.getNormal().resolveFor(component);
   }

   /**
    * The theme colour the slot fills a component with in the state it is in: the slot's normal
    * colours, picked for the component as it is now (enabled or not).
    */
   public unnamed.ChangeEvent2 forState(unnamed.Component state) {
      // Not a palette colour, so it takes no palette id.
      return new unnamed.ChangeEvent2(-1L, createFill(state));
   }
}
