package com.drarovan.flt.widget.theme;

import java.util.ArrayList;
import java.util.List;

import unnamed.Assert;
import unnamed.ClipSource3;

/**
 * Knows the file formats that widget themes are read from, and the theme used when the
 * application has none of its own.
 */
public class ThemeProvider {

    private static ClipSource3 defaultTheme;

    private final List<FloatWidgetThemeFileFormat> formats = new ArrayList<>();

    public void addFormat(FloatWidgetThemeFileFormat format) {
        assert Assert.check(!formats.contains(format));
        formats.add(format);
    }

    /** The theme used when the application has none of its own; set by the first theme made. */
    public static ClipSource3 getDefaultTheme() {
        return defaultTheme != null ? defaultTheme : new DefaultWidgetTheme();
    }

    public static void setDefaultTheme(ClipSource3 theme) {
        if (defaultTheme == null) {
            defaultTheme = theme;
        }
    }
}
