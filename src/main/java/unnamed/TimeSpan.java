package unnamed;

/**
 * The span a clip loops over in its track, in beats: its value is where the span starts.
 */
public class TimeSpan extends TimeValue {
    private final double length;

    public TimeSpan(final double start, final double length) {
        super(TimeBase.BEATS, start);
        this.length = length;
    }

    public double getLength() {
        return length;
    }

    /** Where the span ends: its start plus its length. */
    public double getRegion() {
        return getValue() + length;
    }
}
