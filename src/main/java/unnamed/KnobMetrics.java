package unnamed;

/**
 * The sizes of a knob, in unscaled units: the radius of its value arc and of its pointer.
 */
public final class KnobMetrics {

    private final double arcRadius;
    private final double pointerRadius;

    public KnobMetrics(final double arcRadius, final double pointerRadius) {
        this.arcRadius = arcRadius;
        this.pointerRadius = pointerRadius;
    }

    public double getArcRadius() {
        return arcRadius;
    }

    public double getPointerRadius() {
        return pointerRadius;
    }
}
