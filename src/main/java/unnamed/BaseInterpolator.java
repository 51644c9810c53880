package unnamed;

import java.util.List;

/**
 * Fills the steps between markers of a timeline: the positions of a span, added to a list in
 * time order.
 */
public abstract class BaseInterpolator {
    /**
     * Adds the positions of the span that starts at duration and lasts previousDuration, one step
     * of stepSize apart and ending on the span's end. Without a step the span is one segment.
     */
    protected void interpolate(Frame startMarker, List noteEvents, AudioClipEvent positionEvent, int tick, double duration, double stepSize, double previousDuration) {
        final double end = duration + previousDuration;
        if (stepSize <= 0.0) {
            interpolate(startMarker, noteEvents, duration, end);
            return;
        }
        for (int i = 0; duration + i * stepSize < end; i++)
            noteEvents.add(Double.valueOf(duration + i * stepSize));
        noteEvents.add(Double.valueOf(end));
    }

    /**
     * Adds the segment from start to end: its two end points, joined by a straight line.
     */
    protected void interpolate(Frame startMarker, List points, double start, double end) {
        points.add(Double.valueOf(start));
        points.add(Double.valueOf(end));
    }
}
