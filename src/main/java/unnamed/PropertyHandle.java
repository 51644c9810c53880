package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A reference property of a type: its name and id, the type that declares it, the type of the
 * object it refers to, how the reference is stored, its key in stored documents, whether it is
 * optional, and its flags. Options such as "not_engine" are set on it after it is made.
 */
public class PropertyHandle {

    private final String name;
    private final int id;
    private final Object owner;
    private final Object targetType;
    private final StorageMode storage;
    private final String key;
    private final boolean optional;
    private final int flags;
    private final Map options = new HashMap();

    public PropertyHandle(String name, int id, Object owner, Object targetType, StorageMode storage,
            String key, boolean optional, int flags) {
        this.name = name;
        this.id = id;
        this.owner = owner;
        this.targetType = targetType;
        this.storage = storage;
        this.key = key;
        this.optional = optional;
        this.flags = flags;
    }

    public void setAttribute(String option, Object value) {
        options.put(option, value);
    }

    @Override
    public String toString() {
        return owner + "." + name + "(" + id + ") -> " + targetType;
    }
}
