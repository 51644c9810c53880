package com.drarovan.flt.widget.theme;

import unnamed.Assert;

/**
 * The file format of the application's own widget themes, known to a theme provider once it is
 * registered there.
 */
public class FloatWidgetThemeFileFormat {

    private static final FloatWidgetThemeFileFormat INSTANCE = new FloatWidgetThemeFileFormat();

    private FloatWidgetThemeFileFormat() {
    }

    public static void register(ThemeProvider provider) {
        assert Assert.check(provider != null);
        provider.addFormat(INSTANCE);
    }
}
