package com.drarovan.flt.widget.theme;

import unnamed.Padding;

/**
 * The colours, paints and padding of a themed widget, and the theme they come from.
 */
public interface ThemeSource {

    WidgetTheme current();

    /** The theme now in force (the same as current()). */
    default WidgetTheme getCurrent() {
        return current();
    }

    /** The theme now in force, as the widget reads it (the same as current()). */
    default WidgetTheme getTheme() {
        return current();
    }

    /** The themes of the timeline's parts that the theme now in force gives. */
    default WidgetThemeSet getThemes() {
        return current().getThemes();
    }

    /** The secondary theme of the theme now in force. */
    default WidgetTheme getSecondaryTheme() {
        return getThemes().getSecondaryTheme();
    }

    /** The font labels are drawn in: the "Label" font of the theme now in force. */
    default unnamed.FontStyle getLabelFontStyle() {
        return current().getFonts().getLabelFont();
    }

    Object backgroundColor();

    Object textColor();

    Object upperBorderPaint();

    Object lowerBorderPaint();

    Object toolPaint();

    Padding padding();
}
