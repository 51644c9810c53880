package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * A drag on a component in three steps: the start, each movement and the end, which says whether
 * the drag did something.
 */
public abstract class DragGesture implements InteractionTarget, Interaction {
    private Component component;
    private double startX;
    private double startY;

    protected DragGesture(Component component) {
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }

    public abstract void beginDrag(DragStartEvent event);

    public abstract void applyDrag(DragUpdateEvent event);

    public abstract DragResult endDrag(DragEndEvent event);

    /** The point the drag is measured from; null for the point where it was pressed. */
    public DoublePoint getDragOrigin() {
        return null;
    }

    /** Whether the drag changed anything yet. */
    public abstract boolean hasMoved();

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
}
