package unnamed;

/**
 * Pointer interaction on a grid overlay that goes on as a drag from the pressed point.
 */
public class GridPointerInteraction implements PointerInteraction {
    private final Component owner;
    private final Object target;
    private final AbstractDragInteraction drag;
    private final double x;
    private final double y;
    private final InputModifiers modifiers;

    public GridPointerInteraction(Component owner, Object target, AbstractDragInteraction drag, double x, double y,
            InputModifiers modifiers) {
        this.owner = owner;
        this.target = target;
        this.drag = drag;
        this.x = x;
        this.y = y;
        this.modifiers = modifiers;
    }

    /**
     * Starts the drag at the pressed point with the button.
     */
    public void start(MouseButton button) {
        drag.start(owner, button, x, y, modifiers);
    }
}
