package unnamed;

/**
 * The look of a list widget: the height of its rows, whether every other row is shaded and the
 * colour behind them.
 */
public final class ListStyle {
    private final int rowHeight;
    private final boolean alternating;
    private final ColorValue background;

    public ListStyle(final int rowHeight, final boolean alternating) {
        this(rowHeight, alternating, new Color2(0L));
    }

    public ListStyle(final int rowHeight, final boolean alternating, final ColorValue background) {
        this.rowHeight = rowHeight;
        this.alternating = alternating;
        this.background = background;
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

    /** The colour behind the rows. */
    public ColorValue getBackground() {
        return background;
    }
}
