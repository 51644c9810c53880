package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Ties a popup's source to the type context of the document it was opened for, so the source can
 * find that context later.
 */
public final class DocumentBinder {

    private static final Map<Object, Object> CONTEXTS = new WeakHashMap<>();

    private DocumentBinder() {
    }

    public static void bind(final Object source, final Object typeContext) {
        synchronized (CONTEXTS) {
            CONTEXTS.put(source, typeContext);
        }
    }

    /** The type context source was bound to, or null. */
    public static Object getContext(final Object source) {
        synchronized (CONTEXTS) {
            return CONTEXTS.get(source);
        }
    }
}
