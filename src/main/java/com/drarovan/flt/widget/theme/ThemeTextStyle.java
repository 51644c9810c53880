package com.drarovan.flt.widget.theme;

import java.util.HashMap;
import java.util.Map;

/**
 * A text style of a theme (the style of labels, or of plain text): its colours by name, as the
 * theme file holds them. A theme that names no style gives an empty one, whose colours are null
 * (the widgets then keep their own).
 */
public class ThemeTextStyle extends HashMap<String, Object> implements unnamed.TextStyle {

    public ThemeTextStyle(final Map<String, Object> values) {
        if (values != null) {
            putAll(values);
        }
    }

    /** The style the theme holds as the value, or an empty one for anything else. */
    @SuppressWarnings("unchecked")
    static ThemeTextStyle of(final Object value) {
        if (value instanceof ThemeTextStyle) {
            return (ThemeTextStyle) value;
        }
        return new ThemeTextStyle(value instanceof Map ? (Map<String, Object>) value : null);
    }

    /** The main colour of text in this style ("Primary color"). */
    public Object getPrimaryColor() {
        return get("Primary color");
    }

    /** The colour text in this style is drawn in ("Foreground color", else the primary colour). */
    public Object getForegroundColor() {
        final Object color = get("Foreground color");
        return color != null ? color : getPrimaryColor();
    }

    /** The colour a panel's icons take in this style: its foreground colour. */
    public Object getPanel() {
        return getForegroundColor();
    }

    /** The font text in this style is drawn in ("Font"), or null for the widget's own. */
    public Object getFont() {
        return get("Font");
    }

    /** The font style of text in this style, or null for the display's default font. */
    public unnamed.FontStyle getFontSize() {
        final Object font = getFont();
        return font instanceof unnamed.FontStyle ? (unnamed.FontStyle) font : null;
    }

    /** The colour of text in this style: its foreground colour. */
    public Object getColor() {
        return getForegroundColor();
    }

    /** This style as the text style a label is set to. */
    public unnamed.TextStyle getStyle() {
        return this;
    }
}
