package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the listeners registered under each key: track adds one, untrack takes one away, and a
 * key whose count drops to zero is forgotten.
 */
public final class ListenerKeyTracker {
    private final Map<Object, Integer> counts = new HashMap<>();

    public synchronized void track(final Object key) {
        counts.merge(key, 1, Integer::sum);
    }

    public synchronized void untrack(final Object key) {
        final Integer count = counts.get(key);
        if (count == null) {
            return;
        }
        if (count <= 1) {
            counts.remove(key);
        } else {
            counts.put(key, count - 1);
        }
    }

    /** The number of listeners now registered under the key. */
    public synchronized int getCount(final Object key) {
        final Integer count = counts.get(key);
        return count == null ? 0 : count;
    }
}
