package com.drarovan.flt.widget.theme;

/**
 * The styles of an item in its three states: normal, selected, and selected with the focus.
 */
public class ThemeStyles {

   private final ThemeSource normal;
   private final ThemeSource selected;
   private final ThemeSource focusedSelected;

   public ThemeStyles(final ThemeSource normal, final ThemeSource selected, final ThemeSource focusedSelected) {
      this.normal = normal;
      this.selected = selected;
      this.focusedSelected = focusedSelected;
   }

   public ThemeSource normal() {
      return normal;
   }

   public ThemeSource selected() {
      return selected;
   }

   public ThemeSource focusedSelected() {
      return focusedSelected;
   }
}
