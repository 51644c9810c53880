package unnamed;

import com.drarovan.flt.document.core.iface.TrackNode;

/**
 * An insertion that fills a range of time on one track, as previewed while dragging: it starts at
 * start and lasts duration.
 */
public class TimeRangeInsertionTarget implements InsertionTarget {

    private final TrackNode track;
    private final double start;
    private final double duration;

    public TimeRangeInsertionTarget(TrackNode track, double start, double duration) {
        this.track = track;
        this.start = start;
        this.duration = duration;
    }

    public TrackNode getTrack() {
        return track;
    }

    public double getStart() {
        return start;
    }

    public double getDuration() {
        return duration;
    }

    public double getEnd() {
        return start + duration;
    }
}
