package unnamed;

/**
 * Makes curve nodes.
 */
public final class CurveNodes {

    private CurveNodes() {
    }

    /** A node at the position with the value. */
    public static CurveNode of(final double position, final double value) {
        return CurvePoint.create(position, value);
    }
}
