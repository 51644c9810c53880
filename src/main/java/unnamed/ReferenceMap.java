package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The objects read from a document, by the references to them, so that references among them can be restored.
 */
public class ReferenceMap {
    private final Map objects = new HashMap();

    public void put(final Object key, final Object object) {
        objects.put(key, object);
    }

    /**
     * The object that was read for the reference, or the reference itself when it is no
     * reference this map knows.
     */
    public Object resolve(final Object reference) {
        final Object object = objects.get(reference);
        return object != null ? object : reference;
    }
}
