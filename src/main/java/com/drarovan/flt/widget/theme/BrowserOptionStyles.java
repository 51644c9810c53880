package com.drarovan.flt.widget.theme;

import unnamed.RowStyle;

/**
 * The styles of a browser view's options list: the style its option rows take.
 */
public class BrowserOptionStyles {
   private final RowStyle rowStyle;

   public BrowserOptionStyles(final RowStyle rowStyle) {
      this.rowStyle = rowStyle;
   }

   public RowStyle getRowStyle() {
      return rowStyle;
   }
}
