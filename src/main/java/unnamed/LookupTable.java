package unnamed;

/**
 * A lookup table, as the timeline code reads it.
 */
public interface LookupTable {
}
