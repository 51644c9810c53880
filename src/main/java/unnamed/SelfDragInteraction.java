package unnamed;

/**
 * A vertical drag on a modulatable widget that sets how strongly the mapping in progress applies
 * to it: up raises the amount, down lowers it, between 0 and 1; the widget shows the amount as
 * its mapped overlay.
 */
public class SelfDragInteraction extends AbstractDragInteraction {
    /** Pixels of drag that change the amount from 0 to 1. */
    private static final double PIXELS_PER_UNIT = 200.0;

    protected final ModulatableWidget widget;
    protected final Modulatable target;
    private float startAmount;

    public SelfDragInteraction(final ModulatableWidget widget, final Modulatable target) {
        this.widget = widget;
        this.target = target;
    }

    @Override
    public void onGesture(final GestureStartEvent gestureEvent) {
        startAmount = widget.amount;
    }

    @Override
    public boolean acceptsDrag() {
        return true;
    }

    @Override
    public void onDragEvent(final DragEvent dragEvent) {
        final double amount = startAmount - getAccumulatedY() / PIXELS_PER_UNIT;
        widget.amount = (float) Math.max(0.0, Math.min(1.0, amount));
        widget.updateVisuals();
    }
}
