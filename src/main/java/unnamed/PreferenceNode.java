package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The section of the settings that one part of the library keeps its values in.
 */
public class PreferenceNode {
    private final Object settings;
    private final String name;
    private final Map values = new LinkedHashMap();

    public PreferenceNode(final Object settings, final String name) {
        this.settings = settings;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void put(final String key, final Object value) {
        values.put(key, value);
    }

    /** The section's values. */
    public Map read() {
        return Collections.unmodifiableMap(new LinkedHashMap(values));
    }
}
