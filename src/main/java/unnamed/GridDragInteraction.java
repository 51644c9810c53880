/*
 * Repaints the given grid component on every move during a drag and keeps no other state.
 */
package unnamed;

/**
 * Drag over a grid overlay.
 */
public class GridDragInteraction extends AbstractDragInteraction {
    private final Component grid;

    public GridDragInteraction(Component grid) {
        this.grid = grid;
    }

    @Override
    protected void onMove(double x, double y) {
        grid.repaint();
    }
}
