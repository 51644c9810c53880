package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The colour schemes of a theme by name ("Dark", ...), each the colour source its panels, frames
 * and labels take their colours from. A scheme the theme does not name is the standard palette.
 */
public class ColorSchemes extends HashMap<String, Object> {

    public ColorSchemes() {
    }

    public ColorSchemes(final Map<String, Object> schemes) {
        if (schemes != null) {
            putAll(schemes);
        }
    }

    public ColorSource getScheme(final String name) {
        final Object scheme = get(name);
        return scheme instanceof ColorSource ? (ColorSource) scheme : Palette.standard();
    }
}
