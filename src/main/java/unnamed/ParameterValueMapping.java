package unnamed;

/**
 * How a parameter's plain values map onto the normalized range 0 to 1 that automation stores:
 * linearly over the parameter's range, with values given in the parameter's unit.
 */
public final class ParameterValueMapping
{
    private final ParameterRange range;
    private final ValueUnit unit;

    public ParameterValueMapping(final ParameterRange range, final ValueUnit unit)
    {
        this.range = range;
        this.unit = unit;
    }

    /** The unit plain values of the parameter are given in. */
    public ValueUnit getUnit()
    {
        return unit;
    }

    /** The plain value as a position from 0 to 1 in the parameter's range, clamped to it. */
    public double toNormalized(final double value)
    {
        final double span = range.getMax() - range.getMin();
        if (span == 0.0) {
            return 0.0;
        }
        final double normalized = (value - range.getMin()) / span;
        return Math.max(0.0, Math.min(1.0, normalized));
    }
}
