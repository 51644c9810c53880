package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A reference property of a widget type: its name and id, the type that declares it, the
 * qualified name of the type it refers to, its key in stored documents, whether the reference is
 * optional, and its flags. Options such as "not_engine" are set on it after it is made.
 */
public class BasicParameter {

    private final String name;
    private final int id;
    private final Object owner;
    private final String targetType;
    private final String key;
    private final boolean optional;
    private final int flags;
    private final Map options = new HashMap();

    public BasicParameter(String name, int id, Object owner, String targetType, String key,
            boolean optional, int flags) {
        this.name = name;
        this.id = id;
        this.owner = owner;
        this.targetType = targetType;
        this.key = key;
        this.optional = optional;
        this.flags = flags;
    }

    public void setProperty(String option, Boolean value) {
        options.put(option, value);
    }

    @Override
    public String toString() {
        return owner + "." + name + "(" + id + ") -> " + targetType;
    }
}
