package unnamed;

/**
 * A time range of a lane (start and length) whose start can be moved; the lanes of a container
 * take it as their settings.
 */
public final class LaneParams {

    private LaneParams(final double start, final double length) {
        this.start = start;
        this.length = length;
    }

    public static LaneParams of(final double start, final double length) {
        return new LaneParams(start, length);
    }

    /** The start of the range. */
    public double getValue() {
        return start;
    }

    public void setValue(final double start) {
        this.start = start;
    }

    public double getLength() {
        return length;
    }

    /** The range as the lanes apply it. */
    public LaneParams getSettings() {
        return this;
    }

    private double start;
    private final double length;
}
