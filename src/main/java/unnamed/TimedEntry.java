/*
 * Pairs a cache file with a timestamp, both fixed at construction.
 */
package unnamed;

class TimedEntry {
    final CacheFile owner;
    final long timestamp;

    public TimedEntry(CacheFile file, long time) {
        this.owner = file;
        this.timestamp = time;
    }
}
