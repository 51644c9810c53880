package com.drarovan.flt.widget.theme;

import unnamed.*;

/**
 * Theme set, as its callers use it.
 */
public class ThemeSet {

    public ThemeSet() {
    }

    public static ThemeSet getPanelTheme() {
        return new ThemeSet();
    }
}
