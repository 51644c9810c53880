/*
 * Holds the grid a controller works on: either a snap grid with its control panel, or a drum pad
 * grid with its panel context, plus a lock setting that starts unlocked.
 */
package unnamed;

/**
 * Grid controller, as its callers use it.
 */
public class GridController {
    private SnapGrid snapGrid;
    private ControlPanel controlPanel;
    private DrumPadGrid drumPadGrid;
    private PanelContext panelContext;
    private final BooleanSetting2 locked = new BooleanSetting2(false);

    /**
     * Fills only the snap grid pair, so the drum pad grid and the panel context stay null.
     */
    public GridController(SnapGrid snapGrid, ControlPanel controlPanel) {
        this.snapGrid = snapGrid;
        this.controlPanel = controlPanel;
    }

    public GridController(DrumPadGrid drumPadGrid, PanelContext panelContext) {
        this.drumPadGrid = drumPadGrid;
        this.panelContext = panelContext;
    }

    /** Whether the grid is locked against edits. */
    public BooleanSetting2 lockedProperty() {
        return locked;
    }

    public static GridController create(DrumPadGrid drumPadGrid, PanelContext panelContext) {
        return new GridController(drumPadGrid, panelContext);
    }
}
