package unnamed;

import java.util.function.IntFunction;

/**
 * The settings of a grid that panels configure before showing it: whether values snap to the
 * cells and the labels of its rows and columns.
 */
public interface GridConfig {
    void setSnap(boolean snap);

    /** The label of each row, by row index. */
    void setRowLabels(IntFunction<?> labels);

    void setColumnLabels(IntFunction<?> labels);
}
