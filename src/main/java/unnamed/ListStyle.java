package unnamed;

/**
 * The look of a list widget: the height of its rows and whether every other row is shaded.
 */
public final class ListStyle {
    private final int rowHeight;
    private final boolean alternating;

    public ListStyle(final int rowHeight, final boolean alternating) {
        this.rowHeight = rowHeight;
        this.alternating = alternating;
    }

    /** The look lists have unless a panel asks for another. */
    public static ListStyle standard() {
        return new ListStyle(20, true);
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public boolean isAlternating() {
        return alternating;
    }
}
