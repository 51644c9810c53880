package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The "Menus" section of a theme: the menus that widgets take their icons and entries from, by
 * name (e.g. "View").
 */
public class ThemeMenus extends HashMap<String, Object> {

    public ThemeMenus(Map<String, Object> entries) {
        if (entries != null) {
            putAll(entries);
        }
    }

    /** The menus a theme entry holds; an entry that is missing or not a section gives none. */
    public static ThemeMenus of(final Object entry) {
        if (entry instanceof ThemeMenus) {
            return (ThemeMenus) entry;
        }
        return new ThemeMenus(entry instanceof Map ? (Map<String, Object>) entry : null);
    }

    /** The menu of the name, or null when the theme has none of that name. */
    public MenuItem findMenu(final String name) {
        final Object menu = get(name);
        return menu instanceof MenuItem ? (MenuItem) menu : null;
    }
}
