package unnamed;

/**
 * TODO
 */
public enum LibraryItem {
    SORT_ORDER
}
