package unnamed;

/**
 * A linear value range for formatting: its lower and upper bounds and its step.
 */
public final class LinearSpec {
    private final double lower;
    private final double upper;
    private final double step;

    public LinearSpec(final double lower, final double upper, final double step) {
        this.lower = lower;
        this.upper = upper;
        this.step = step;
    }

    public double getLower() {
        return lower;
    }

    public double getUpper() {
        return upper;
    }

    public double getStep() {
        return step;
    }
}
