package com.drarovan.flt.widget.theme;

import java.util.HashMap;
import java.util.Map;

import unnamed.ButtonColors;
import unnamed.ButtonLook;
import unnamed.Color2;
import unnamed.Color3;
import unnamed.ColorPair;
import unnamed.ColorProvider;
import unnamed.ColorScheme;
import unnamed.ColorSchemes;
import unnamed.ColorSet;
import unnamed.ColorSource;
import unnamed.Colors;
import unnamed.Component;
import unnamed.HiddenFilesSetting;
import unnamed.KnobStyle;
import unnamed.KnobStyles;
import unnamed.NoBackground;
import unnamed.Padding;
import unnamed.PaddingProvider;
import unnamed.Palette;
import unnamed.PanelFonts;
import unnamed.StateSpec;
import unnamed.StyleRegistry;
import unnamed.ThemeColor;
import unnamed.ThemeColors;
import unnamed.ThemeFonts;
import unnamed.ThemeLooks;
import unnamed.ThemeTextColors;
import unnamed.TimelineStyle;

/**
 * The widget theme the application is drawn with when no theme file gives one: a table of named
 * values that the theme's lookups read. Its colours are the standard palette's and the theme colour
 * table's first entries, its fonts the panel fonts.
 */
public class DefaultWidgetTheme implements bv, BrowserTheme, LaneTheme, TimelineTheme, WidgetThemeSet, StudioTheme {

    /** The background the browsers' lists are drawn on; highlighted while something is dragged over it. */
    private static final class ListBackground implements unnamed.BackgroundStyle {
        private boolean highlighted;

        @Override
        public void setHighlighted(final boolean highlighted) {
            this.highlighted = highlighted;
        }
    }

    private final unnamed.BackgroundStyle listBackground = new ListBackground();

    /** The style of the browsers' file lists: drawn on the list background. */
    private final unnamed.BrowserListStyle listStyle = () -> listBackground;

    private final StudioTheme.BrowserStyles browserStyles = () -> listStyle;

    /** The styles of the browser panels. */
    @Override
    public StudioTheme.BrowserStyles getBrowserStyles() {
        return browserStyles;
    }

    /** The colour number backgrounds take (the table's first colour, as a list's default background). */
    private static final ThemeColor BACKGROUND = new ThemeColor(0L);

    /** The colour number texts and lines take. */
    private static final ThemeColor FOREGROUND = new ThemeColor(1L);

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
        // The widget theme's own colours: selected and active parts take the accent, inactive ones
        // and grid labels the secondary text, a widget's main colour and value the text colour.
        values.put("Selected background", lookup("Accent"));
        values.put("Active color", lookup("Accent"));
        values.put("Inactive color", lookup("Secondary text"));
        values.put("Grid label", lookup("Secondary text"));
        values.put("Color", lookup("Text"));
        values.put("Value", lookup("Accent"));
        values.put("Lane Color", lookup("Panel"));
        // The onset lines take the palette's own accent, which stands out from the lanes' fill.
        values.put("Onset Marker Color", Palette.standard().getAccentColor());
        values.put("Component", new unnamed.ColorValue(BACKGROUND));
        values.put("Colors", new Colors());
        values.put("Timeline style", TimelineStyle.standard());
        values.put("Knob colors", new ColorSource());
        values.put("Button colors", ButtonColors.get());
        values.put("Selection palette", Palette.standard());
        values.put("Main palette", Palette.standard());
        final ThemeFonts fonts = new ThemeFonts();
        fonts.put("Default", PanelFonts.getInstance().small());
        fonts.put("Small", PanelFonts.getInstance().small());
        fonts.put("Label", PanelFonts.getInstance().small());
        fonts.put("Bold", PanelFonts.getInstance().bold());
        values.put("Fonts", fonts);
        final KnobStyles knobStyles = new KnobStyles();
        knobStyles.put("Default", KnobStyle.DEFAULT);
        knobStyles.put("Compact", KnobStyle.COMPACT);
        values.put("Knob styles", knobStyles);
        values.put("Option styles", new BrowserOptionStyles(unnamed.RowStyle.create()));
        // The dark scheme paints panels in the standard palette's dark colour.
        final Palette darkScheme = new Palette();
        darkScheme.setColor("Panel", Color3.DARK);
        final ColorSchemes colorSchemes = new ColorSchemes();
        colorSchemes.put("Dark", darkScheme);
        values.put("Color schemes", colorSchemes);
        values.put("Default font", PanelFonts.getInstance().small());
        values.put("UI font", PanelFonts.getInstance().small());
        values.put("Font sizes", PanelFonts.getInstance());
        values.put("Header fonts", PanelFonts.getHeaderFonts());
        final ThemeTextStyle nameStyle = new ThemeTextStyle(null);
        nameStyle.put("Font", PanelFonts.getInstance().bold());
        values.put("Name style", nameStyle);
        final ThemeTextStyle labelStyle = new ThemeTextStyle(null);
        labelStyle.put("Font", PanelFonts.getInstance().small());
        values.put("Label style", labelStyle);
        values.put("Text style", labelStyle);
        final Map<String, Object> textStyles = new HashMap<>();
        for (String name : new String[] {"Normal", "White", "Inside Display"}) {
            textStyles.put(name, labelStyle);
        }
        for (String name : new String[] {"Title", "Heading", "Borderless Bold", "Borderless Big"}) {
            textStyles.put(name, nameStyle);
        }
        values.put("Text styles", textStyles);
        values.put("Description font", PanelFonts.getInstance().small());

        // Colours as widgets resolve them, each a colour of the standard palette.
        values.put("Frame", new SourceColor("Frame"));
        // The icons widgets take by name: blank placeholders, as the theme holds no art.
        values.put("Icons", new HashMap<String, Object>() {
            @Override
            public Object get(final Object name) {
                return computeIfAbsent(String.valueOf(name), unnamed.Icon::named);
            }
        });
        values.put("Poly modulation", provider("Accent"));
        values.put("Mono modulation", provider("Secondary"));
        values.put("Selected modulation", provider("Primary"));
        values.put("Cell", provider("Normal"));
        values.put("Filled cell", provider("Accent"));
        values.put("Grid line", provider("Dark"));
        values.put("Drag handle", provider("Primary"));
        values.put("Separator", provider("Dark"));
        values.put("Label", provider("Primary"));
        values.put("Drop highlight", provider("Hover"));
        values.put("Active text", Palette.standard().getPrimaryColor());
        values.put("Inactive text", Palette.standard().getDisabledColor());
        values.put("Selection colors", source("Accent"));
        values.put("Accent colors", source("Accent"));
        values.put("Indicator colors", source("Accent"));
        values.put("Key colors", source("Normal"));
        values.put("Line colors", source("Dark"));
        values.put("Shades", source("Dark"));
        values.put("Loop palette", source("Accent"));
        values.put("Panel Blue", source("Panel Blue"));
        values.put("Panel Red", FOREGROUND);
        values.put("Matrix slot color", BACKGROUND);
        values.put("Hidden files", new HiddenFilesSetting(BACKGROUND));
        values.put("Clip region", new ClipRegion(BACKGROUND, new ColorPair(FOREGROUND, BACKGROUND)));
        values.put("Text colors", new ThemeTextColors(Palette.standard()));
        values.put("Color scheme", new ColorScheme(new ColorSet(color("Accent"), color("Disabled")), color("Frame"),
            color("Panel"), color("Primary"), color("Secondary")));
        values.put("Padding", (PaddingProvider) () -> Padding.of(0, 0, 0, 0));

        final ThemePalette palette = new ThemePalette(
            ThemeColorPair.create(Palette.standard().getDefaultColor(), Palette.standard().getSecondaryColor()),
            ThemeColorPair.create(Palette.standard().getAccentColor(), Palette.standard().getPrimaryColor()));
        for (String name : new String[] {"Palette", "Dark palette", "Alt palette", "Block colors"}) {
            values.put(name, palette);
        }
        final ThemeStyle style = new ThemeStyle() {
            private final com.drarovan.flt.widget.theme.ThemeColors fill =
                new com.drarovan.flt.widget.theme.ThemeColors(slot("Frame"), slot("Accent"));

            private final com.drarovan.flt.widget.theme.ThemeColors border =
                new com.drarovan.flt.widget.theme.ThemeColors(slot("Outline"), slot("Accent"));

            private final ThemeSlot laneBackground = slot("Panel");

            public com.drarovan.flt.widget.theme.ThemeColors getFill() {
                return fill;
            }

            public com.drarovan.flt.widget.theme.ThemeColors getBorder() {
                return border;
            }

            public ThemeSlot getLaneBackground() {
                return laneBackground;
            }

            public ThemePalette getPalette() {
                return palette;
            }

            public unnamed.Background getBackground() {
                return NoBackground.get();
            }
        };
        values.put("Style", style);
        // The channel rows of the note editors: unpadded, in the panel's colours, inverted while selected.
        final ThemeSource channelStyle = channelStyle(BACKGROUND, FOREGROUND);
        final ThemeSource selectedChannelStyle = channelStyle(FOREGROUND, BACKGROUND);
        values.put("Default channel style", channelStyle);
        values.put("Channel styles", new ThemeStyles(channelStyle, selectedChannelStyle, selectedChannelStyle));
        // The widgets' slots (and the arranger's items) are coloured like the style's fill.
        values.put("Theme colors", style.getFill());
        values.put("Arranger colors", style.getFill());
        values.put("Default style", style);

        final Map<String, Object> buttonStyles = new HashMap<>();
        buttonStyles.put("Text link", ButtonLook.LINK);
        buttonStyles.put("Borderless", ButtonLook.DEFAULT);
        values.put("Button styles", buttonStyles);
        final Map<String, Object> toggleStyles = new HashMap<>();
        toggleStyles.put("Borderless", ButtonLook.DEFAULT);
        values.put("Toggle styles", toggleStyles);
        final Map<String, Object> choiceStyles = new HashMap<>();
        choiceStyles.put("Rounded flat narrow", ButtonLook.COMPACT);
        values.put("Choice styles", choiceStyles);

        // The timeline's and the automation lanes' sections: colours by name, for every state.
        final ThemeLooks clips = new ThemeLooks(null);
        clips.put("Fill", color("Default"));
        clips.put("Outline", color("Outline"));
        final ThemeLooks notes = new ThemeLooks(null);
        notes.put("Fill", color("Default"));
        notes.put("Outline", color("Outline"));
        final ThemeLooks selectedNotes = new ThemeLooks(null);
        selectedNotes.put("Fill", color("Accent"));
        selectedNotes.put("Outline", color("Primary"));
        final ThemeLooks selection = new ThemeLooks(null);
        selection.put("Notes", selectedNotes);
        final ThemeLooks timeline = new ThemeLooks(null);
        timeline.put("Clips", clips);
        timeline.put("Notes", notes);
        timeline.put("Selection", selection);
        timeline.put("Insertion marker", color("Primary"));
        timeline.put("Line", color("Outline"));
        values.put("Timeline", timeline);
        // The playhead marker is drawn like the insertion marker.
        final PlayheadColors playhead = () -> color("Primary");
        final PlaybackColors playback = () -> playhead;
        values.put("Timeline colors", (TimelineColors) () -> playback);
        final ThemeLooks automation = new ThemeLooks(null);
        automation.put("Line colors", color("Accent"));
        automation.put("Center line", color("Outline"));
        values.put("Automation", automation);
        ThemeProvider.setDefaultTheme(this);
    }

    /** The standard palette's colour of the name, as painted. */
    private static Color3 color(final String name) {
        return Palette.standard().getNamedColor(name).colorFor(null);
    }

    /** The style of a channel row: its background, and its text, borders and tool in the other colour. */
    private ThemeSource channelStyle(final ThemeColor background, final ThemeColor text) {
        return new ThemeSource() {
            public WidgetTheme current() {
                return DefaultWidgetTheme.this;
            }

            public Object backgroundColor() {
                return background;
            }

            public Object textColor() {
                return text;
            }

            public Object upperBorderPaint() {
                return text;
            }

            public Object lowerBorderPaint() {
                return text;
            }

            public Object toolPaint() {
                return text;
            }

            public Padding padding() {
                return Padding.of(0, 0, 0, 0);
            }
        };
    }

    /** The standard palette's colour of the name, the same for every state and widget. */
    private static ColorProvider provider(final String name) {
        return Palette.standard().getNamedColor(name)::colorFor;
    }

    /**
     * The standard palette's colour of the name as a fixed colour source that also gives it for each
     * state, as painters ask a provider (the frame colour is taken both ways).
     */
    private static final class SourceColor extends ColorSource implements ColorProvider {
        SourceColor(final String name) {
            super((Object) Palette.standard().getNamedColor(name));
        }

        public Object getColor(final Object state) {
            return colorFor(state instanceof unnamed.Component ? (unnamed.Component) state : null);
        }
    }

    /** The standard palette's colour of the name as a fixed colour source. */
    private static ColorSource source(final String name) {
        return new ColorSource((Object) Palette.standard().getNamedColor(name));
    }

    /** A colour slot in the standard palette's colour of the name, and its disabled colour. */
    private static ThemeSlot slot(final String name) {
        return new ThemeSlot(new ThemeSlot.States(new ColorSet(color(name), color("Disabled"))));
    }

    @Override
    public ThemeColor getBackground() {
        return (ThemeColor) lookup("Background");
    }

    @Override
    public ThemeColor getSelectedBackground() {
        return (ThemeColor) lookup("Selected background");
    }

    @Override
    public ThemeColor getForeground() {
        return (ThemeColor) lookup("Text");
    }

    @Override
    public ThemeColor getActiveColor() {
        return (ThemeColor) lookup("Active color");
    }

    @Override
    public ThemeColor getInactiveColor() {
        return (ThemeColor) lookup("Inactive color");
    }

    @Override
    public ThemeColor getTextColors() {
        return (ThemeColor) lookup("Text");
    }

    @Override
    public ThemeColor getGridLabelColor() {
        return (ThemeColor) lookup("Grid label");
    }

    @Override
    public Object getColor() {
        return lookup("Color");
    }

    @Override
    public Color3 getColor(Component component) {
        return new ColorSource(getColor()).colorFor(component);
    }

    /** The theme colour held under the name; null when the theme holds none (or another kind of value) there. */
    @Override
    public ThemeColor getColor(String name) {
        final Object color = lookup(name);
        return color instanceof ThemeColor ? (ThemeColor) color : null;
    }

    @Override
    public Object getBackgroundColor() {
        return lookup("Background color");
    }

    @Override
    public Object getValue() {
        return lookup("Value");
    }

    @Override
    public ThemePalette getPalette() {
        return (ThemePalette) lookup("Palette");
    }

    @Override
    public ThemePalette getBlockColors() {
        return (ThemePalette) lookup("Block colors");
    }

    @Override
    public ColorScheme getColorScheme() {
        return (ColorScheme) lookup("Color scheme");
    }

    @Override
    public com.drarovan.flt.widget.theme.ThemeColors getArrangerColors() {
        return (com.drarovan.flt.widget.theme.ThemeColors) lookup("Arranger colors");
    }

    @Override
    public com.drarovan.flt.widget.theme.ThemeColors getThemeColors() {
        return (com.drarovan.flt.widget.theme.ThemeColors) lookup("Theme colors");
    }

    @Override
    public Colors getColors() {
        return (Colors) lookup("Colors");
    }

    @Override
    public TimelineStyle getTimelineStyle() {
        return (TimelineStyle) lookup("Timeline style");
    }

    @Override
    public ThemeStyle getStyle() {
        return (ThemeStyle) lookup("Style");
    }

    @Override
    public ThemeStyle getDefaultStyle() {
        return (ThemeStyle) lookup("Default style");
    }

    /** The registry styles are found in: a registry held under "Style registry", else the shared one. */
    @Override
    public StyleRegistry getStyles() {
        final Object styles = lookup("Style registry");
        return styles instanceof StyleRegistry ? (StyleRegistry) styles : StyleRegistry.DEFAULT;
    }

    /** The theme is the set of its parts' themes: each is the one held under its name, else the theme itself. */
    @Override
    public WidgetThemeSet getThemes() {
        return this;
    }

    @Override
    public TimelineTheme getTimelineTheme() {
        final Object theme = lookup("Timeline theme");
        return theme instanceof TimelineTheme ? (TimelineTheme) theme : this;
    }

    @Override
    public LaneTheme getAbsoluteTheme() {
        final Object theme = lookup("Absolute lane theme");
        return theme instanceof LaneTheme ? (LaneTheme) theme : this;
    }

    @Override
    public LaneTheme getDefaultTheme() {
        final Object theme = lookup("Lane theme");
        return theme instanceof LaneTheme ? (LaneTheme) theme : this;
    }

    @Override
    public WidgetTheme getSecondaryTheme() {
        final Object theme = lookup("Secondary theme");
        return theme instanceof WidgetTheme ? (WidgetTheme) theme : this;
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
