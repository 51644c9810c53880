package unnamed;

/**
 * A grid of points a fixed step apart, starting at zero: positions are rounded, floored and
 * ceiled to it, and stepped forward and back along it.
 */
public class FixedStepGrid implements CrossingSource {
    private double step;

    /** A grid of step 1 until its step is set. */
    public FixedStepGrid() {
        this(1.0);
    }

    public FixedStepGrid(final double step) {
        assert step > 0;
        this.step = step;
    }

    public double getStep() {
        return step;
    }

    public void setStep(final double step) {
        assert step > 0;
        this.step = step;
    }

    public boolean isAligned(final double position) {
        final double r = position / step;
        return Math.abs(r - Math.rint(r)) < 1e-9;
    }

    public double round(final double position) {
        return Math.rint(position / step) * step;
    }

    public double floor(final double position) {
        return isAligned(position) ? round(position) : Math.floor(position / step) * step;
    }

    public double ceil(final double position) {
        return isAligned(position) ? round(position) : Math.ceil(position / step) * step;
    }

    /** The first point after the position. */
    public double next(final double position) {
        return floor(position) + step;
    }

    /** The last point before the position. */
    public double previous(final double position) {
        return ceil(position) - step;
    }

    @Override
    public double valueAt(final double position) {
        return round(position);
    }

    @Override
    public double valueBefore(final double position) {
        return previous(position);
    }

    @Override
    public double valueAfter(final double position) {
        return next(position);
    }

    @Override
    public boolean isWithinLimit(final double position) {
        return !Double.isNaN(position) && !Double.isInfinite(position);
    }
}
