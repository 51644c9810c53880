package unnamed;

/**
 * The curve settings of an envelope editor: how far a drawn point may lie from the fitted curve
 * before it is kept.
 */
public class CurveShape implements CurveSettings {

    public static final double DEFAULT_TOLERANCE = 0.01;

    public CurveShape() {
        this(DEFAULT_TOLERANCE);
    }

    public CurveShape(final double tolerance) {
        this.tolerance = tolerance;
    }

    @Override
    public double getTolerance() {
        return tolerance;
    }

    public void setTolerance(final double tolerance) {
        this.tolerance = tolerance;
    }

    private double tolerance;
}
