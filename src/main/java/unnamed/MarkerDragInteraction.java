package unnamed;

import com.drarovan.ramona.core.Parameter;

/**
 * Drags one of the marker handles of a sample lane: the handle takes the sample position under
 * the pointer.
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
