package unnamed;

/**
 * How a panel is resized by dragging its edge: the widths it may take are the positions of a
 * grid (e.g. 32-pixel steps above an 85-pixel base), and the node whose panel it is.
 */
public class GridResizeHandler {
    private final CrossingSource grid;
    private final Object owner;

    public GridResizeHandler(final CrossingSource grid, final Object owner) {
        this.grid = grid;
        this.owner = owner;
    }
}
