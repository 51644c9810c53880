package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes a float field of a model type: name, id, declaring type, default, flags and the
 * optional bounds (null for none) its values must lie in.
 */
public class FloatFieldDefinition {

    private final String name;
    private final int id;
    private final Object declaringType;
    private final float defaultValue;
    private final int flags;
    private final Float min;
    private final Float max;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public FloatFieldDefinition(String name, int id, Object declaringType, float defaultValue, int flags, Float min, Float max) {
        this.name = name;
        this.id = id;
        this.declaringType = declaringType;
        this.defaultValue = defaultValue;
        this.flags = flags;
        this.min = min;
        this.max = max;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public float getDefaultValue() {
        return defaultValue;
    }

    /** value, kept within the bounds that are set. */
    public float clamp(float value) {
        if (min != null && value < min)
            return min;
        if (max != null && value > max)
            return max;
        return value;
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    @Override
    public String toString() {
        return name + "#" + id + " = " + defaultValue + " (" + flags + ", " + declaringType + ")";
    }
}
