package com.drarovan.flt.widget.theme;

import java.util.HashMap;
import java.util.Map;

import unnamed.Color2;
import unnamed.Palette;
import unnamed.PanelFonts;
import unnamed.StateSpec;
import unnamed.ThemeColors;
import unnamed.ThemeFonts;

/**
 * The widget theme the application is drawn with when no theme file gives one: a table of named
 * values that the theme's lookups read. Its colours are the standard palette's and the theme colour
 * table's first entries, its fonts the panel fonts.
 */
public class DefaultWidgetTheme implements bv {

    /** The colour number backgrounds take (the table's first colour, as a list's default background). */
    private static final Color2 BACKGROUND = new Color2(0L);

    /** The colour number texts and lines take. */
    private static final Color2 FOREGROUND = new Color2(1L);

    private final Map<String, Object> values = new HashMap<>();

    private final Map<String, Object> fragments = new HashMap<>();

    private final StateSpec stateSpec = new StateSpec() {
        public Object getForeground() {
            return lookup("Text");
        }

        public Object getBackground() {
            return lookup("Background color");
        }

        public Object getSecondaryForeground() {
            return lookup("Secondary text");
        }

        public Object getSecondaryBackground() {
            return lookup("Secondary background");
        }

        public Object getSecondaryOutline() {
            return lookup("Divider");
        }

        public Object getStyle() {
            return lookup("Default style");
        }

        public Object getBorderColor() {
            return lookup("Divider");
        }
    };

    private final Settings settings = () -> lookup("Mode");

    private final Keys keys = new Keys() {
        public Object getDefaultKey() {
            return lookup("Default key");
        }

        public Object getPrimaryKey() {
            return lookup("Primary key");
        }

        public Object getSecondaryKey() {
            return lookup("Secondary key");
        }
    };

    public DefaultWidgetTheme() {
        for (String name : new String[] {"Background", "Background color", "Window", "Panel", "Panel background",
            "Overlay background", "Secondary background", "List background"}) {
            values.put(name, BACKGROUND);
        }
        for (String name : new String[] {"Text", "Secondary text", "Link", "Divider", "Warning", "Accent"}) {
            values.put(name, FOREGROUND);
        }
        values.put("Colors", new ThemeColors());
        values.put("Selection palette", Palette.standard());
        values.put("Main palette", Palette.standard());
        final ThemeFonts fonts = new ThemeFonts();
        fonts.put("Default", PanelFonts.getInstance().small());
        fonts.put("Small", PanelFonts.getInstance().small());
        fonts.put("Label", PanelFonts.getInstance().small());
        fonts.put("Bold", PanelFonts.getInstance().bold());
        values.put("Fonts", fonts);
        values.put("Default font", PanelFonts.getInstance().small());
        values.put("UI font", PanelFonts.getInstance().small());
        values.put("Font sizes", PanelFonts.getInstance());
        values.put("Header fonts", PanelFonts.getHeaderFonts());
        ThemeProvider.setDefaultTheme(this);
    }

    @Override
    public Object lookup(String name) {
        return values.get(name);
    }

    @Override
    public Map<String, Object> getFragments() {
        return fragments;
    }

    @Override
    public StateSpec getStateSpec() {
        return stateSpec;
    }

    @Override
    public Settings getSettings() {
        return settings;
    }

    @Override
    public Keys getKeys() {
        return keys;
    }
}
