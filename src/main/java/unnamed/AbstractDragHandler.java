package unnamed;

/**
 * Handles a drag on a component: its start, each step, and the pointer events it sees.
 */
public abstract class AbstractDragHandler {
    private final Component component;

    protected AbstractDragHandler(final Component component) {
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }

    public abstract void onStart(DragStartEvent event);

    public abstract void onDrag(DragEvent event);

    /** Handles a pointer event and tells whether it did anything. */
    public abstract EventResult onEvent(GestureEvent event);

    /** Whether the component may be dragged away (as content) instead of being adjusted. */
    public abstract boolean isDragEnabled();
}
