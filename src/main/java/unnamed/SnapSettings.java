package unnamed;

/**
 * What positions snap to: the grid, other items of the model, the offset of the dragged item, and
 * the grid modes that are switched on.
 */
public interface SnapSettings extends TaskTarget, SnapFilter {
    boolean includesGrid();

    boolean includesModel();

    boolean includesOffset();

    boolean adaptiveGrid();

    boolean objectSnapping();

    boolean absoluteGridSnapping();

    boolean relativeGridSnapping();

    void halveGrid();

    void nextSubdivision();

    void previousSubdivision();
}
