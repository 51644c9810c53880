package com.drarovan.flt.widget.theme;

/**
 * Ties a widget to the theme it is painted with.
 */
public interface ThemeBinding extends unnamed.StyleBinding {
   Theme getTheme();

   Theme getStyle();

   ThemeStyles getStyles();

   ThemeSource getThemeSource();

   /** The bound widget's side of the binding: the source of its theme values. */
   default ThemeSource getWidget() {
      return getThemeSource();
   }

   /**
    * Reads the theme again, so that later lookups see its current values.
    */
   void refresh();

   /** The font theme of the bound theme, which holds its default font style. */
   unnamed.AbstractFontTheme getFontTheme();
}
