package com.drarovan.flt.widget.theme;

import unnamed.ThemeColor;

/**
 * Colours of the dividers drawn between items: the fill and the line.
 */
public interface DividerTheme {

   ThemeColor getFillColor();

   ThemeColor getLineColor();
}
