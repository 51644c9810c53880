package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A store that keeps analysis data in memory, at most maxEntries of them. Flushing drops the
 * entries that were not used for maxAgeMillis.
 */
public class SizedCache implements Cache {

    private final long maxEntries;
    private final long maxAgeMillis;
    private final ReusableBuffer buffer;
    private final Map<Object, Entry> entries = new LinkedHashMap<>(16, 0.75f, true);

    public SizedCache(long maxEntries, long maxAgeMillis, ReusableBuffer buffer) {
        this.maxEntries = maxEntries;
        this.maxAgeMillis = maxAgeMillis;
        this.buffer = buffer;
    }

    public synchronized byte[] get(Object key) {
        final Entry entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        entry.lastUse = System.currentTimeMillis();
        return entry.data;
    }

    public synchronized void put(Object key, byte[] data) {
        entries.put(key, new Entry(data));
        // The map is in access order, so the first entries are the least recently used.
        final Iterator<Entry> it = entries.values().iterator();
        while (entries.size() > maxEntries && it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public synchronized void flush() {
        final long oldest = System.currentTimeMillis() - maxAgeMillis;
        entries.values().removeIf(entry -> entry.lastUse < oldest);
    }

    private static final class Entry {
        final byte[] data;
        long lastUse = System.currentTimeMillis();

        Entry(byte[] data) {
            this.data = data;
        }
    }
}
