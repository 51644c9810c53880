package unnamed;

import java.util.List;

/**
 * Fills the steps between markers of a timeline.
 */
public abstract class BaseInterpolator {
    protected void interpolate(Frame startMarker, List noteEvents, AudioClipEvent positionEvent, int tick, double duration, double stepSize, double previousDuration) {
    }
}
