package unnamed;

/**
 * The release that ends a pointer gesture, or its cancellation. It tells how far the pointer
 * travelled since the press and whether the gesture edited the primary selection.
 */
public class GestureEndEvent extends GestureEvent implements ReleaseEvent, MouseReleased, DragEndEvent {
    private boolean cancelled;
    private double travelDistance;
    private boolean primaryEdit = true;

    public GestureEndEvent(Component component, long time, InputModifiers modifiers, boolean touch,
                           MouseButtonSet buttons, double x, double y, double screenX, double screenY,
                           double windowX, double windowY, double dx, double dy, MouseButton button,
                           int clickCount, boolean relative, boolean tablet, double pressure) {
        super(component, time, modifiers, touch, buttons, x, y, screenX, screenY, windowX, windowY, dx, dy,
            button, clickCount, relative, tablet, pressure);
    }

    /** Marks the gesture as cancelled rather than completed. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    /** How the gesture ended. */
    public GestureEndEvent getResult() {
        return this;
    }

    @Override
    public GestureEndEvent getOutcome() {
        return this;
    }

    /** Whether a modifier was held at the release. */
    @Override
    public boolean isModified() {
        return getModifiers() != null && getModifiers().hasModifier();
    }

    public void setTravelDistance(double distance) {
        travelDistance = distance;
    }

    /** The distance the pointer travelled from the press to the release. */
    @Override
    public double getTravelDistance() {
        return travelDistance;
    }

    public void setPrimaryEdit(boolean primaryEdit) {
        this.primaryEdit = primaryEdit;
    }

    /** Whether the gesture edited the primary selection rather than a secondary one. */
    public boolean isPrimaryEdit() {
        return primaryEdit;
    }
}
