package com.drarovan.flt.widget.theme;

import unnamed.PanelTheme;

/**
 * The themes a window hands to its parts: one for its content panels.
 */
public class ThemeSet implements unnamed.ThemeSet {

    private final PanelTheme panelTheme;

    public ThemeSet() {
        this(new PanelTheme());
    }

    public ThemeSet(final PanelTheme panelTheme) {
        this.panelTheme = panelTheme;
    }

    public PanelTheme getPanelTheme() {
        return panelTheme;
    }
}
