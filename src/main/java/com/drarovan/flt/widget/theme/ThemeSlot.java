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
}
