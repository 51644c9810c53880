package unnamed;

/**
 * A grid of evenly spaced lines, stepSize beats apart from beat 0.
 */
public class FixedGrid implements Grid {

    private final double stepSize;

    public FixedGrid(final double stepSize) {
        assert Assertions3.check(stepSize > 0);
        this.stepSize = stepSize;
    }

    public double getStepSize() {
        return stepSize;
    }

    /** The grid line nearest to time. */
    public double snap(final double time) {
        return Math.round(time / stepSize) * stepSize;
    }
}
