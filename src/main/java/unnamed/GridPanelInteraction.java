package unnamed;

/**
 * The interaction a grid panel starts for a secondary hit: it keeps the panel it belongs to and
 * where, with which button and keys, it was started.
 */
public class GridPanelInteraction implements Interaction {
    private final GridPanel gridPanel;
    private final GridPanel target;
    private Component owner;
    private MouseButton button;
    private InputModifiers modifiers;
    private double startX;
    private double startY;

    public GridPanelInteraction(GridPanel gridPanel, GridPanel target) {
        this.gridPanel = gridPanel;
        this.target = target;
        this.owner = gridPanel;
    }

    /** The panel whose cells the interaction acts on. */
    public GridPanel getTarget() {
        return target;
    }

    @Override
    public Component getOwner() {
        return owner;
    }

    @Override
    public double getStartX() {
        return startX;
    }

    @Override
    public double getStartY() {
        return startY;
    }

    public MouseButton getButton() {
        return button;
    }

    public InputModifiers getModifiers() {
        return modifiers;
    }

    @Override
    public void start(Component owner, MouseButton button, double x, double y, InputModifiers modifiers) {
        this.owner = owner != null ? owner : gridPanel;
        this.button = button;
        this.startX = x;
        this.startY = y;
        this.modifiers = modifiers;
    }
}
