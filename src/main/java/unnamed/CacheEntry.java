package unnamed;

/**
 * A value of a file cache, with the modification time and length of the file it was loaded from
 * and the time it was last asked for.
 */
class CacheEntry {

    final Object value;
    final long lastModified;
    final long length;
    long lastAccess;

    CacheEntry(Object value, long lastModified, long length) {
        this.value = value;
        this.lastModified = lastModified;
        this.length = length;
        this.lastAccess = System.currentTimeMillis();
    }
}
