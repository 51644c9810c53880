package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * A drag on a component in three steps: the start, each movement and the end, which says whether
 * the drag did something.
 */
public abstract class DragGesture implements InteractionTarget {
    private final Component component;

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
}
