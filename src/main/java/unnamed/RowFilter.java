package unnamed;

/**
 * Decides which items of a source become rows of a table.
 */
@FunctionalInterface
public interface RowFilter {
   boolean accepts(Object item);
}
