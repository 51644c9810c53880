package unnamed;

import com.drarovan.ramona.core.Parameter;

/**
 * Drags one of the marker handles of a sample lane: the handle takes the sample position under
 * the pointer, and the drag is one undo step.
 */
public class MarkerDragInteraction extends AbstractDragInteraction {

    private final SampleLaneBase lane;
    private final Parameter handle;

    public MarkerDragInteraction(final SampleLaneBase lane, final Parameter handle) {
        this.lane = lane;
        this.handle = handle;
    }

    public SampleLaneBase getLane() {
        return lane;
    }

    public Parameter getHandle() {
        return handle;
    }

    @Override
    public boolean acceptsDrag() {
        return true;
    }

    /** Where the handle was when the drag started. */
    private double from;

    @Override
    public void onGesture(final GestureStartEvent gestureEvent) {
        super.onGesture(gestureEvent);
        from = handle.getDoubleValue();
    }

    /**
     * A drag that moved the handle is one step of the undo history of the project its model (a
     * zone's sample) lies in.
     */
    @Override
    public void onGestureEnd(final GestureEndEvent gestureEvent) {
        final double start = from;
        final double end = handle.getDoubleValue();
        final ZoneProvider zone = lane.getModel().getAttachment(ZoneProvider.class);
        final Project project = zone != null ? zone.findInstance(Project.class) : null;
        if (project != null && end != start) {
            project.recordUndoStep("Move " + handle.getIdentifier().getKey(), new CommandHolder(project) {
                @Override
                public void perform() {
                    handle.setDoubleValue(end);
                }

                @Override
                public void revert() {
                    handle.setDoubleValue(start);
                }
            });
        }
        super.onGestureEnd(gestureEvent);
    }

    @Override
    public void onDragEvent(final DragEvent dragEvent) {
        super.onDragEvent(dragEvent);
        handle.setDoubleValue(valueAt(lane.pixelToValue(dragEvent.getX())));
        lane.requestRepaint();
    }

    /** The value the handle takes for the sample position under the pointer: the position. */
    protected double valueAt(final double position) {
        return position;
    }

    @Override
    protected boolean isSameAs(final AbstractDragInteraction other) {
        return super.isSameAs(other) && handle == ((MarkerDragInteraction) other).handle;
    }
}
