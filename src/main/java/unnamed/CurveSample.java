package unnamed;

/**
 * A value of a curve sampled at a time.
 */
public final class CurveSample {
    private final double time;
    private final double value;

    public CurveSample(final double time, final double value) {
        this.time = time;
        this.value = value;
    }

    public double getTime() {
        return this.time;
    }

    public double getValue() {
        return this.value;
    }

    /** The slope from this sample to the next; 0 when there is no next or no time between them. */
    public double slopeTo(final CurveSample next) {
        if (next == null || next.time == this.time) {
            return 0.0;
        }
        return (next.value - this.value) / (next.time - this.time);
    }
}
