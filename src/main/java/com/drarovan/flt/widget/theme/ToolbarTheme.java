package com.drarovan.flt.widget.theme;

import java.util.Map;

import unnamed.Hint;
import unnamed.StyleModel;

/**
 * The theme of a toolbar: the model its panel is drawn from, with the looks of its toggles and
 * buttons by name.
 */
public interface ToolbarTheme extends Theme, StyleModel {

   /** The looks of the toolbar's toggles by name ("Record", "Transport Display", ...). */
   @SuppressWarnings("unchecked")
   default Map<String, Hint> getToggleLooks() {
      return (Map<String, Hint>) lookup("Toggle looks");
   }

   /** The fonts of the toolbar's small texts (the tempo offset, ...). */
   default unnamed.ThemeFonts getTextFonts() {
      final Object fonts = lookup("Text fonts");
      return fonts instanceof unnamed.ThemeFonts ? (unnamed.ThemeFonts) fonts : new unnamed.ThemeFonts((Map<String, Object>) fonts);
   }

   /** The looks of the toolbar's buttons by name ("Mini icon button", ...). */
   @SuppressWarnings("unchecked")
   default Map<String, Object> getButtonLookSet() {
      return (Map<String, Object>) lookup("Button looks");
   }

   /** The colours of the toolbar's texts: the theme's text colours, else those of the default palette. */
   default unnamed.ThemeTextColors getTextColors() {
      final Object colors = textColors();
      return colors instanceof unnamed.ThemeTextColors ? (unnamed.ThemeTextColors) colors : new unnamed.ThemeTextColors(null);
   }
}
