package unnamed;

/**
 * A copy of a range note: its track and the two values it spans.
 */
public class RangeEventCopy implements EventCopy {
    private final Track2 track;
    private final double endValue;
    private final double startValue;

    public RangeEventCopy(final Track2 track, final double endValue, final double startValue) {
        this.track = track;
        this.endValue = endValue;
        this.startValue = startValue;
    }

    public Track2 getTrack() {
        return track;
    }

    public double getEndValue() {
        return endValue;
    }

    public double getStartValue() {
        return startValue;
    }
}
