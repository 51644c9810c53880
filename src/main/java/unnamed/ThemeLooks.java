package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One named section of a theme (e.g. "Automation", "Timeline") as its entry holds it: nested
 * sections and colours by name, with named getters for the ones widgets ask for.
 */
public class ThemeLooks extends HashMap<String, Object> {

    public ThemeLooks(Map<String, Object> entries) {
        if (entries != null) {
            putAll(entries);
        }
    }

    /** The section a theme entry holds; an entry that is missing or not a section gives an empty one. */
    public static ThemeLooks of(final Object entry) {
        if (entry instanceof ThemeLooks) {
            return (ThemeLooks) entry;
        }
        return new ThemeLooks(entry instanceof Map ? (Map<String, Object>) entry : null);
    }

    /** The nested section of the name. */
    public ThemeLooks section(final String name) {
        return of(get(name));
    }

    /**
     * The colours of the name: an entry that maps states to colours gives the colour of the state
     * asked for, a single colour is the colour of every state.
     */
    public ColorProvider colors(final String name) {
        final Object entry = get(name);
        return state -> entry instanceof Map ? ((Map) entry).get(state) : entry;
    }

    /** The colours of the lines drawn over the section (a marker's end line on the timeline). */
    public ColorProvider getLine() {
        return colors("Line");
    }

    /** The colours of the automation lines. */
    public ColorProvider lineColors() {
        return colors("Line colors");
    }

    /** The colour of the centre line of a lane whose values are centred (such as pan). */
    public ColorProvider centerLine() {
        return colors("Center line");
    }

    public ThemeLooks selection() {
        return section("Selection");
    }

    public ThemeLooks notes() {
        return section("Notes");
    }

    /** The fill colours of the section. */
    public ColorProvider fill() {
        return colors("Fill");
    }
}
