package unnamed;

/**
 * A crossing source with no crossings: a position maps to itself, and no point lies before or
 * after it.
 */
public class DefaultCrossingSource implements CrossingSource {
    @Override
    public double valueAt(double position) {
        return position;
    }

    @Override
    public double valueBefore(double position) {
        return Double.NEGATIVE_INFINITY;
    }

    @Override
    public double valueAfter(double position) {
        return Double.NEGATIVE_INFINITY;
    }

    @Override
    public boolean isWithinLimit(double position) {
        return !Double.isNaN(position) && !Double.isInfinite(position);
    }
}
