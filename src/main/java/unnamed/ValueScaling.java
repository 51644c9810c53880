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
}
