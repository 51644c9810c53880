package com.drarovan.flt.widget.theme;

import unnamed.*;

/**
 * Clip region, as its callers use it.
 */
public class ClipRegion {
    private Object fillColor;
    private Object textColor;


    public Object getFillColor() {
        return fillColor;
    }

    public Object getTextColor() {
        return textColor;
    }
}
