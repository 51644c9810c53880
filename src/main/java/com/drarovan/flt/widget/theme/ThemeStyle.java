package com.drarovan.flt.widget.theme;

/**
 * Paint style of an area: its fill, its border and the background of its lanes.
 */
public interface ThemeStyle extends unnamed.StyleNode {
   ThemeColors getFill();

   ThemeColors getBorder();

   ThemeSlot getLaneBackground();

   /** The palette that items drawn in this style take their colours from. */
   ThemePalette getPalette();

   /** What an area in this style is filled with behind its content. */
   unnamed.Background getBackground();

   /** The style's fill colour as drawn on the component. */
   default unnamed.Color3 resolve(unnamed.Component component) {
      return getFill().getColor(component);
   }

   /** The colour of the style: its fill's default slot. */
   default ThemeSlot getColor() {
      return getFill().getDefaultSlot();
   }

   /** The colour of the style for a selected item: its fill's selected slot. */
   default ThemeSlot getSelectedColor() {
      return getFill().getSelectedSlot();
   }

   /** The fill of an active (selected) item in this style: its fill's selected slot. */
   default ThemeSlot getActiveFill() {
      return getSelectedColor();
   }

   /** The fill of an inactive item in this style: its fill's default slot. */
   default ThemeSlot getInactiveFill() {
      return getColor();
   }

   /** The root of the style tree this style sits in; a style that is not nested in another is its own root. */
   default unnamed.StyleNode getRoot() {
      return this;
   }

   /** What is drawn over the background in this style: its fill. */
   default Object getForeground() {
      return getFill();
   }
}
