package com.drarovan.flt.widget.theme;

import unnamed.Padding;

/**
 * The colours, paints and padding of a themed widget, and the theme they come from.
 */
public interface ThemeSource {

    Object current();

    Object backgroundColor();

    Object textColor();

    Object upperBorderPaint();

    Object lowerBorderPaint();

    Object toolPaint();

    Padding padding();
}
