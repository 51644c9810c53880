package com.drarovan.flt.widget.theme;

import unnamed.BrowserListStyle;

/**
 * The application's theme as the browsers read it: the styles of their lists and trees.
 */
public interface StudioTheme {
   /** The styles of the browser panels. */
   interface BrowserStyles {
      BrowserListStyle getListStyle();
   }

   BrowserStyles getBrowserStyles();
}
