package unnamed;

/**
 * A value range for formatting along a curve: its bounds, its step and the curve that maps
 * normalized values into it.
 */
public final class CurveSpec {
    private final double lower;
    private final double upper;
    private final double step;
    private final CurveType curve;

    public CurveSpec(final double lower, final double upper, final double step, final CurveType curve) {
        this.lower = lower;
        this.upper = upper;
        this.step = step;
        this.curve = curve;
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

    public CurveType getCurve() {
        return curve;
    }
}
