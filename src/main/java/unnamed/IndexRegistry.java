package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The index of the library's files: the id under which each indexed file is known.
 */
public class IndexRegistry {
    private static final IndexRegistry INSTANCE = new IndexRegistry();
    private final Map files = new LinkedHashMap();

    public static IndexRegistry getInstance() {
        return INSTANCE;
    }

    /** Records the file under the id. */
    public synchronized void add(final Object id, final java.io.File file) {
        files.put(id, file);
    }

    public synchronized void remove(final Object id) {
        files.remove(id);
    }

    /** Adds the ids of the indexed files that the filter accepts. */
    public synchronized void collectIds(final IdSet ids, final IdFilter filter) {
        for (final Object id : files.keySet()) {
            if (filter.accepts(id)) {
                ids.add(id);
            }
        }
    }
}
