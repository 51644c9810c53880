package com.drarovan.flt.widget.theme;

/**
 * The theme of the browser views: the styles of their options lists, held under "Option styles".
 */
public interface BrowserTheme extends Theme {

   /** The options-list styles the theme holds; the plain styles when it holds none. */
   default BrowserOptionStyles getOptionStyles() {
      final Object styles = lookup("Option styles");
      return styles instanceof BrowserOptionStyles ? (BrowserOptionStyles) styles : new BrowserOptionStyles(unnamed.RowStyle.create());
   }
}
