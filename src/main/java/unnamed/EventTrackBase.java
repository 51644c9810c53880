package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineView;

/**
 * A timeline track that follows a play time: each update moves its content by the time that passed
 * since the last one. Reset goes back to the time it started from.
 */
public abstract class EventTrackBase {

    protected EventTrackBase(final Object parent, final double time, final TimelineView timelineView) {
        this.parent = parent;
        this.startTime = time;
        this.time = time;
        this.timelineView = timelineView;
    }

    public Object getParent() {
        return parent;
    }

    public TimelineView getTimelineView() {
        return timelineView;
    }

    public double getTime() {
        return time;
    }

    /** Moves the content of the track by time (positive is later). */
    protected abstract void advance(double time);

    /** Follows the play time to time. */
    public void updateTime(final double time) {
        final double delta = time - this.time;
        this.time = time;
        if (delta != 0.0) {
            advance(delta);
        }
    }

    public void reset() {
        updateTime(startTime);
    }

    private final Object parent;
    private final double startTime;
    private final TimelineView timelineView;
    private double time;
}
