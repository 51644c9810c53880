package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The text styles of a theme by name ("Title", "Heading", "Inside Display", ...), with accessors for
 * the styles that widgets ask for by role. A name the theme lacks gives null.
 */
public class TextStyleTable extends AbstractMap<String, Object> {

    private final Map<String, Object> styles;

    public TextStyleTable(final Map<String, Object> styles) {
        this.styles = styles != null ? styles : Collections.<String, Object>emptyMap();
    }

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        return styles.entrySet();
    }

    @Override
    public Object get(final Object name) {
        return styles.get(name);
    }

    public Object getTitle() {
        return get("Title");
    }

    public Object heading() {
        return get("Heading");
    }

    /** The style of a value shown inside a display. */
    public TextStyle getDisplayStyle() {
        return (TextStyle) get("Inside Display");
    }

    public TextStyle getWhiteStyle() {
        return (TextStyle) get("White");
    }

    public TextStyle getNormalStyle() {
        return (TextStyle) get("Normal");
    }
}
