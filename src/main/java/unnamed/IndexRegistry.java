package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The index of the library's files: the id under which each indexed file is known, and the
 * library's entry of the file (its kind and name, as the file table cache gives it).
 */
public class IndexRegistry {
    private static final IndexRegistry INSTANCE = new IndexRegistry();
    private final Map files = new LinkedHashMap();
    private final Map entries = new LinkedHashMap();

    public static IndexRegistry getInstance() {
        return INSTANCE;
    }

    /** Records the file under the id. */
    public synchronized void add(final Object id, final java.io.File file) {
        files.put(id, file);
    }

    /** Records the file under the id with its library entry. */
    public synchronized void add(final Object id, final File file, final Properties entry) {
        files.put(id, file);
        entries.put(id, entry);
    }

    public synchronized void remove(final Object id) {
        files.remove(id);
        entries.remove(id);
    }

    /** The library entry of the file indexed under the id, or null. */
    public synchronized Properties getEntry(final Object id) {
        return (Properties) entries.get(id);
    }

    /** The indexed files whose entry is of the kind ("devices", "samples", ...), in the order indexed. */
    public synchronized List getFiles(final String kind) {
        final List result = new ArrayList();
        for (final Object id : entries.keySet()) {
            if (kind.equals(((Properties) entries.get(id)).getProperty("kind"))) {
                result.add(files.get(id));
            }
        }
        return result;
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
