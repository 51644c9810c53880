package unnamed;

/**
 * Grid that positions snap to: multiples of the step of a fixed step grid, within a sensitivity.
 * The snap settings say what else positions snap to.
 */
public class SnapGrid implements CrossingSource, GridSettings, TimeGrid, TimeMapping {
    private final FixedStepGrid grid;
    private final double sensitivity;
    private SnapSettings settings;

    public SnapGrid(FixedStepGrid grid, double sensitivity) {
        this.grid = grid;
        this.sensitivity = sensitivity;
    }

    /** A grid whose snapping follows the settings. */
    public SnapGrid(FixedStepGrid grid, double sensitivity, SnapSettings settings) {
        this(grid, sensitivity);
        this.settings = settings;
    }

    public SnapSettings getSettings() {
        return settings;
    }

    /**
     * Whether the position lies on a grid line.
     */
    public boolean isAligned(double position) {
        final double step = grid.getStep();
        return Math.abs(position - Math.rint(position / step) * step) < 1e-9;
    }

    /**
     * The grid line nearest to the position.
     */
    public double snapToGrid(double position) {
        final double step = grid.getStep();
        return Math.rint(position / step) * step;
    }

    public double snap(double position) {
        return snapToGrid(position);
    }

    /** As a crossing source, the grid line nearest to the position. */
    @Override
    public double valueAt(double position) {
        return snapToGrid(position);
    }

    // As a time grid: one fixed step at every grid unit.

    /** A grid with a step snaps; a zero step means no grid. */
    public boolean isEnabled() {
        return grid.getStep() > 0.0;
    }

    public double snapDown(double time, GridUnit unit) {
        return grid.floor(time);
    }

    public double snapUp(double time, GridUnit unit) {
        return grid.ceil(time);
    }

    public double floor(double time, GridUnit unit) {
        return grid.floor(time);
    }

    public double ceil(double time, GridUnit unit) {
        return grid.ceil(time);
    }

    public double quantize(double time, boolean forward) {
        return forward ? grid.ceil(time) : grid.floor(time);
    }

    /** The number of the grid line at or after (forward) or at or before the time. */
    public int indexOf(double time, boolean forward) {
        final double steps = time / grid.getStep();
        return (int) (forward ? Math.ceil(steps) : Math.floor(steps));
    }

    /** The longest length a note drawn at the time takes by default: one step of the grid. */
    public double getMaxLength(double time) {
        return grid.getStep();
    }

    /** The distance between two grid lines: the step of the grid. */
    public double getSpacing() {
        return grid.getStep();
    }

    // As a time mapping: a time moves to the grid line nearest to it.

    /** The offset that snapping adds to the time: from the time to its nearest grid line. */
    @Override
    public double warp(double time, double value) {
        return snapToGrid(time) - time;
    }

    /** The length of the span once both its ends are snapped to the grid. */
    @Override
    public double span(double from, double to) {
        return snapToGrid(to) - snapToGrid(from);
    }
}
