package unnamed;

/**
 * A table of values that a value table base falls back to.
 */
public interface ValueTable {
}
