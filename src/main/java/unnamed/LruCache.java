/*
 * Keeps byte arrays by key and charges each its size in whole blocks against a shared count. The
 * access-ordered map lists entries least recently used first, so put evicts from its front until
 * the count fits maxBlocks, and flush drops entries unused for longer than maxAgeMillis. Every
 * public method locks the cache, so map and count change together.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A store of analysis data kept in blocks of blockSize bytes, at most maxBlocks of them; the least
 * recently used entries go first. Flushing drops entries unused for maxAgeMillis, and at most once
 * every flushIntervalMillis.
 */
public class LruCache implements Cache {

    private final long maxBlocks;
    private final int blockSize;
    private final long maxAgeMillis;
    private final long flushIntervalMillis;
    private final ReusableBuffer buffer;
    /**
     * True selects access order: each get or put moves its key to the end, so iteration starts at
     * the least recently used entry.
     */
    private final Map<Object, Entry> entries = new LinkedHashMap<>(16, 0.75f, true);
    private long blocks;
    private long lastFlush;

    public LruCache(long maxBlocks, int blockSize, long maxAgeMillis, long flushIntervalMillis, ReusableBuffer buffer) {
        assert Assert.check(blockSize > 0);
        this.maxBlocks = maxBlocks;
        this.blockSize = blockSize;
        this.maxAgeMillis = maxAgeMillis;
        this.flushIntervalMillis = flushIntervalMillis;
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
        final Entry old = entries.put(key, new Entry(data));
        if (old != null) {
            blocks -= blocksOf(old.data);
        }
        blocks += blocksOf(data);
        final Iterator<Entry> it = entries.values().iterator();
        // The new entry sits last, so it goes only when all older entries are gone and it alone
        // still exceeds maxBlocks.
        while (blocks > maxBlocks && it.hasNext()) {
            blocks -= blocksOf(it.next().data);
            it.remove();
        }
    }

    private long blocksOf(byte[] data) {
        // Rounds up: with blockSize 4096, 5000 bytes take (5000 + 4095) / 4096 = 2 blocks; an
        // empty array takes none.
        return (data.length + blockSize - 1) / blockSize;
    }

    @Override
    public synchronized void flush() {
        final long now = System.currentTimeMillis();
        // lastFlush starts at zero, so the first call always scans.
        if (now - lastFlush < flushIntervalMillis) {
            return;
        }
        lastFlush = now;
        final Iterator<Entry> it = entries.values().iterator();
        while (it.hasNext()) {
            final Entry entry = it.next();
            if (entry.lastUse < now - maxAgeMillis) {
                blocks -= blocksOf(entry.data);
                it.remove();
            }
        }
    }

    private static final class Entry {
        final byte[] data;
        long lastUse = System.currentTimeMillis();

        Entry(byte[] data) {
            this.data = data;
        }
    }
}
