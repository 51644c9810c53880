package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * How the steps of a sequencer are laid out: a grid with a number of steps along each axis, and
 * the cell each step is placed in.
 */
public class StepSettings {

    /** One axis of the grid. */
    public static final class Axis {
        private int steps;

        public int getSteps() {
            return steps;
        }

        public void setSteps(final int steps) {
            this.steps = steps;
        }
    }

    private final Axis primary = new Axis();
    private final Axis secondary = new Axis();
    private final Map<Object, int[]> cells = new IdentityHashMap<>();

    public static StepSettings createDefault() {
        return new StepSettings();
    }

    public Axis getPrimary() {
        return primary;
    }

    public Axis getSecondary() {
        return secondary;
    }

    /** Places step in the cell at column and row. */
    public void place(final Object step, final int column, final int row) {
        cells.put(step, new int[] {column, row});
    }

    /** The column and row of step, or null when it was not placed. */
    public int[] getCell(final Object step) {
        return cells.get(step);
    }
}
