package unnamed;

/**
 * A lookup table, as the timeline code reads it.
 */
public interface LookupTable {
    /** Whether the table holds the key. */
    boolean contains(Object key);
}
