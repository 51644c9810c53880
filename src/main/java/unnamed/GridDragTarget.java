package unnamed;

/**
 * The drag on a modulatable widget while the session targets a grid selection: sets the amount
 * that the selected step and lane apply to the widget.
 */
public class GridDragTarget extends SelfDragInteraction {
    private final GridHandle grid;
    private final int step;
    private final int lane;

    public GridDragTarget(final ModulatableWidget widget, final GridHandle grid, final int step, final int lane) {
        super(widget, widget);
        this.grid = grid;
        this.step = step;
        this.lane = lane;
    }

    public GridHandle getGrid() {
        return grid;
    }

    public int getStep() {
        return step;
    }

    public int getLane() {
        return lane;
    }
}
