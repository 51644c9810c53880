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

   /** The text style of the normal state: its theme's default font. */
   public unnamed.FontStyle getDefaultStyle() {
      return normal.current().getFonts().getDefault();
   }

   /** The text style of the selected state: its theme's default font. */
   public unnamed.FontStyle getSelectedStyle() {
      return selected.current().getFonts().getDefault();
   }
}
