package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The colours of a theme, by name: the frame, panel, dialog and menu colours that styles are
 * built from, and any other colour a theme names. A colour that was never set resolves to the
 * theme's default grey.
 */
public class Palette extends ColorSource {

    private static Palette standard;

    private final Map<String, ChangeEvent2> colors = new LinkedHashMap<>();

    public Palette() {
        super((Void) null);
    }

    /** The palette of the built-in theme. */
    public static Palette standard() {
        if (standard == null) {
            final Palette p = new Palette();
            p.setColor("Default", Color3.DEFAULT);
            p.setColor("Normal", Color3.BASE);
            p.setColor("Hover", Color3.LIGHT);
            p.setColor("Disabled", Color3.DISABLED);
            p.setColor("Accent", Color3.ACCENT);
            p.setColor("Secondary", Color3.NEUTRAL);
            p.setColor("Frame", Color3.BASE);
            p.setColor("Panel", Color3.BACKGROUND);
            p.setColor("Dialog", Color3.BACKGROUND);
            p.setColor("Focused Dialog", Color3.BASE);
            p.setColor("Dark", Color3.DARK);
            p.setColor("Outline", Color3.FOREGROUND);
            p.setColor("Sink", Color3.BACKDROP);
            p.setColor("Menu", Color3.BACKGROUND);
            p.setColor("Tooltip Stroke", Color3.GUIDE_LINE);
            p.setColor("Primary", Color3.FOREGROUND);
            p.setColor("Light Text", Color3.FOREGROUND);
            standard = p;
        }
        return standard;
    }

    public static Palette defaultPalette() {
        return standard();
    }

    /** A new paint of the palette: a brush with no fixed colour, which paints in the palette's colours. */
    public static Brush createPaint() {
        return new Brush(null);
    }

    public static ChangeEvent2 defaultColor() {
        return standard().getDefaultColor();
    }

    /** Sets the colour the palette gives for the name. */
    public void setColor(final String name, final Color3 color) {
        final ChangeEvent2 existing = colors.get(name);
        colors.put(name, new ChangeEvent2(existing != null ? existing.getId() : 100 + colors.size(), color));
    }

    public ChangeEvent2 getNamedColor(final String name) {
        final ChangeEvent2 color = colors.get(name);
        return color != null ? color : colors.getOrDefault("Default", ChangeEvent2.INITIAL);
    }

    /** The palette colour of the name, known by that name. */
    public NamedColor lookup(final String name) {
        return new NamedColor(name, getNamedColor(name));
    }

    public ChangeEvent2 getDefaultColor() {
        return getNamedColor("Default");
    }

    /**
     * The palette colour a theme colour stands for: a palette colour is its own; any other theme
     * colour is the palette's colour with its number, else the default colour.
     */
    public ChangeEvent2 resolve(final Color2 color) {
        if (color instanceof ChangeEvent2) {
            return (ChangeEvent2) color;
        }
        if (color != null) {
            for (final ChangeEvent2 named : colors.values()) {
                if (named.getId() == color.getId()) {
                    return named;
                }
            }
        }
        return getDefaultColor();
    }

    /** The palette's colour when none is named: its default colour. */
    public ChangeEvent2 getColor() {
        return getDefaultColor();
    }

    public ChangeEvent2 getNormalColor() {
        return getNamedColor("Normal");
    }

    public ChangeEvent2 getHoverColor() {
        return getNamedColor("Hover");
    }

    public ChangeEvent2 getDisabledColor() {
        return getNamedColor("Disabled");
    }

    public ChangeEvent2 getAccentColor() {
        return getNamedColor("Accent");
    }

    public ChangeEvent2 getSecondaryColor() {
        return getNamedColor("Secondary");
    }

    public ChangeEvent2 getFrameColor() {
        return getNamedColor("Frame");
    }

    public ChangeEvent2 getPanelColor() {
        return getNamedColor("Panel");
    }

    public ChangeEvent2 getDialogColor() {
        return getNamedColor("Dialog");
    }

    public ChangeEvent2 getFocusedDialogColor() {
        return getNamedColor("Focused Dialog");
    }

    public ChangeEvent2 getDarkColor() {
        return getNamedColor("Dark");
    }

    public ChangeEvent2 getOutlineColor() {
        return getNamedColor("Outline");
    }

    public ChangeEvent2 getSinkColor() {
        return getNamedColor("Sink");
    }

    public ChangeEvent2 getMenuColor() {
        return getNamedColor("Menu");
    }

    /** The colour of primary text, such as the keys of an info list. */
    public ChangeEvent2 getPrimaryColor() {
        return getNamedColor("Primary");
    }

    /** Text drawn in the palette's accent colour. */
    public static final TextStyle accent = new ColorTextStyle("Accent");

    /** Text drawn in the palette's highlight colour, as busy indicators show it. */
    public static final TextStyle highlight = new ColorTextStyle("Highlight");

    /** A text style that draws in the palette colour of its name. */
    public static final class ColorTextStyle implements TextStyle {
        private final String colorName;

        ColorTextStyle(final String colorName) {
            this.colorName = colorName;
        }

        public String getColorName() {
            return colorName;
        }

        /** The colour of the style in the palette. */
        public ChangeEvent2 getColor(final Palette palette) {
            return palette.getNamedColor(colorName);
        }
    }
}
