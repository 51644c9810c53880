package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The fonts of a theme by name, with the accessors widgets read them through. Missing names give
 * null, the display's default font.
 */
public class ThemeFonts extends HashMap<String, Object> {

    public ThemeFonts() {
    }

    public ThemeFonts(Map<String, Object> fonts) {
        if (fonts != null) {
            putAll(fonts);
        }
    }

    public FontStyle getDefault() {
        return (FontStyle) get("Default");
    }

    public FontStyle getBold() {
        return (FontStyle) get("Bold");
    }

    public FontStyle getSmall() {
        return (FontStyle) get("Small");
    }

    public FontStyle getSmallFont() {
        return getSmall();
    }

    public FontStyle getLabelFont() {
        return (FontStyle) get("Label");
    }

    public FontStyle getFixedWidth() {
        return (FontStyle) get("Fixed width");
    }

    /** The font of the time and tempo readouts. */
    public DisplayFont getTimeFont() {
        return (DisplayFont) get("Time");
    }

    /** The font the theme keeps under the name, or null for the display's default font. */
    public FontStyle byName(String name) {
        return (FontStyle) get(name);
    }

    /** The font kept under the name as a reference a label can hold (its font null when absent). */
    public FontRef getFont(String name) {
        return new FontRef(name, get(name));
    }
}
