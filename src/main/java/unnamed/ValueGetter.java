package unnamed;

/**
 * Reads the value that a table column shows from the item of a row.
 */
@FunctionalInterface
public interface ValueGetter {
    Object getValue(Object item);
}
