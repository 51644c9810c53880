package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Styles of one kind by name ("Borderless", ...). A name asked for the first time gets a style made
 * by the table's factory, which is then kept, so every widget asking for a name shares one style.
 */
public class StyleTable {
    /** The looks of toggle buttons by name; each new name gets a plain look labelled with it. */
    public static final StyleTable TOGGLE_STYLES =
        new StyleTable(name -> new ButtonLook(null, null, null, null, name, ""));

    /** The looks of icon buttons by name; each new name gets an icon button style of that name. */
    public static final StyleTable ICON_BUTTON_STYLES =
        new StyleTable(name -> IconButtonStyle.create(name, null));

    private final Map<String, Object> styles = new LinkedHashMap<String, Object>();
    private final Function<String, Object> factory;

    public StyleTable(Function<String, Object> factory) {
        this.factory = factory;
    }

    public synchronized Object get(String name) {
        Object style = styles.get(name);
        if (style == null && factory != null) {
            style = factory.apply(name);
            styles.put(name, style);
        }
        return style;
    }

    public synchronized void put(String name, Object style) {
        styles.put(name, style);
    }

    public synchronized boolean contains(String name) {
        return styles.containsKey(name);
    }
}
