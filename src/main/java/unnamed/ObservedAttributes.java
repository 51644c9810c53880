package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The attributes of a document schema that an observer cares about, named by their paths such
 * as "float_core.clip_event/time".
 */
public class ObservedAttributes {

    private final Object schema;
    private final Set paths;

    public ObservedAttributes(Object schema, String... paths) {
        this.schema = schema;
        this.paths = Collections.unmodifiableSet(new HashSet(Arrays.asList(paths)));
    }

    /**
     * True when the change names one of the attributes, by its path; a change that names none
     * concerns every observer.
     */
    public boolean concerns(Object change) {
        if (change instanceof String) {
            return paths.contains(change);
        }
        return true;
    }
}
