package unnamed;

/**
 * Turns stored values into shown ones by a linear scale and offset.
 */
public final class ValueScaling
{
    private ValueScaling()
    {
    }

    /** The value scaled, then shifted: value * scale + offset. */
    public static double apply( final double value, final double scale, final double offset )
    {
        return value * scale + offset;
    }

    /**
     * The position (0 to 1) on the curve's scale of the range of a value given by its linear
     * position (0 to 1) in the range.
     */
    public static double toNativeValue( final double normalized, final CurveType curve, final ParameterRange range )
    {
        final double start = UnitConverter.linearToCurve( curve, range.getMin() );
        final double end = UnitConverter.linearToCurve( curve, range.getMax() );
        final double value = range.getMin() + normalized * ( range.getMax() - range.getMin() );
        return end == start ? 0.0 : ( UnitConverter.linearToCurve( curve, value ) - start ) / ( end - start );
    }
}
