package unnamed;

import com.drarovan.ramona.core.Parameter;

/**
 * Drags the centre handle of a sample loop lane, which sits the inset (a share of the loop span)
 * before the loop end: the handle takes the inset that puts it under the pointer, from 0 to 1.
 */
public class CenterDragInteraction extends MarkerDragInteraction {

    public CenterDragInteraction(final SampleLaneBase lane, final Parameter handle) {
        super(lane, handle);
    }

    @Override
    protected double valueAt(final double position) {
        final SampleLoopModel model = getLane().getModel();
        // The loop span as the lane paints the handle: the shorter of the loop start and the loop.
        final double loopSpan = Math.min(model.getStart(), model.getEnd() - model.getStart());
        if (loopSpan <= 0.0) {
            return 0.0;
        }
        return Math.max(0.0, Math.min(1.0, (model.getEnd() - position) / loopSpan));
    }
}
