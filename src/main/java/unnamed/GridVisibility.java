package unnamed;

/**
 * Which widget, if any, has asked for the grid to be shown.
 */
public final class GridVisibility {
    /** The widget that asked for the grid, or null. */
    public static Component requester;

    private GridVisibility() {
    }
}
