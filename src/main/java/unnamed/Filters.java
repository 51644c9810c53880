package unnamed;

/**
 * Shared filters of the library browser.
 */
public final class Filters {
    private static final Filter EMPTY = new Filter(null);

    private Filters() {
    }

    /** The filter that lets every item through. */
    public static Filter empty() {
        return EMPTY;
    }
}
