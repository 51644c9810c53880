/*
 * Holds a fill colour and a text colour, both set once at construction and returned as given;
 * there are no null checks, so either may be null.
 */
package com.drarovan.flt.widget.theme;

import unnamed.*;

/**
 * Clip region, as its callers use it.
 */
public class ClipRegion {
    private final Object fillColor;
    private final Object textColor;

    public ClipRegion(final Object fillColor, final Object textColor) {
        this.fillColor = fillColor;
        this.textColor = textColor;
    }

    public Object getFillColor() {
        return fillColor;
    }

    public Object getTextColor() {
        return textColor;
    }
}
