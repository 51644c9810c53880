package unnamed;

/**
 * How popup menus take their size from the space they are given.
 */
public final class MenuSizing {

    private MenuSizing() {
    }

    /** A standard menu takes the size of its items, but no more than is available. */
    public static SizePolicy standard() {
        return SizePolicy.FIT;
    }
}
