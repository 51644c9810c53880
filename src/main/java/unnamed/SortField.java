package unnamed;

/**
 * A field the library browser's items can be sorted by.
 */
public interface SortField {
}
