package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * A drag on a component in three steps: the start, each movement and the end, which says whether
 * the drag did something.
 */
public abstract class DragGesture implements InteractionTarget, Interaction, DragInteraction {
    private Component component;
    private double startX;
    private double startY;

    protected DragGesture(Component component) {
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }

    /** The drag begins; a gesture that follows the pointer itself needs nothing here. */
    public void beginDrag(DragStartEvent event) {
    }

    /** The drag moved on. */
    public void applyDrag(DragUpdateEvent event) {
        moved = true;
    }

    /** The drag ends: it did something when it moved. */
    public DragResult endDrag(DragEndEvent event) {
        return hasMoved() ? DragResult.HAD_ACTION : DragResult.HAD_NO_ACTION;
    }

    /** The point the drag is measured from; null for the point where it was pressed. */
    public DoublePoint getDragOrigin() {
        return null;
    }

    private boolean moved;

    /** Whether the drag changed anything yet. */
    public boolean hasMoved() {
        return moved;
    }

    /** Whether the drag reads movements rather than positions, so the pointer may be locked. */
    public boolean usesRelativeMotion() {
        return false;
    }

    /** The component the drag runs on. */
    public Component getOwner() {
        return component;
    }

    /** Where the pointer was pressed. */
    public double getStartX() {
        return startX;
    }

    public double getStartY() {
        return startY;
    }

    /** The press that starts the drag: on which component and where. */
    public void start(Component owner, MouseButton button, double x, double y, InputModifiers modifiers) {
        if (owner != null) {
            this.component = owner;
        }
        this.startX = x;
        this.startY = y;
    }

    // The pointer events the gesture receives; by default they drive the drag steps.

    /** A button went down over the component: the drag begins there. */
    public void onPointerPressed(PointerPressEvent event) {
        start(event.getComponent(), MouseButton.SELECTION, event.getX(), event.getY(), event.getModifiers());
        moved = false;
        beginDrag(SelectionInteraction.toGestureEvent(event));
    }

    /** The pointer moved while the button is down. */
    public void onPointerMoved(PointerMoveEvent event) {
        applyDrag(SelectionInteraction.toDragEvent(event));
    }

    /** The button went up: the drag ends, and says whether it did something. */
    public InteractionResult onPointerReleased(PointerReleaseEvent event) {
        return endDrag(SelectionInteraction.toReleaseEvent(event)) == DragResult.HAD_ACTION
            ? InteractionResult.HAD_ACTION : InteractionResult.HAD_NO_ACTION;
    }

    /** Whether the gesture keeps the pointer to itself while it runs; a plain drag does not. */
    public boolean isExclusive() {
        return false;
    }
}
