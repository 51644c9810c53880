package unnamed;

/**
 * The range of a float port: its stored minimum and maximum, and the scale and offset that turn a
 * stored value into the shown one (shown = stored * scale + offset).
 */
public class FloatRange
{
    private final double minimum;
    private final double maximum;
    private final double scale;
    private final double offset;

    public FloatRange( final double minimum, final double maximum, final double scale, final double offset )
    {
        this.minimum = minimum;
        this.maximum = maximum;
        this.scale = scale;
        this.offset = offset;
    }

    public double getMinimum()
    {
        return minimum;
    }

    public double getMaximum()
    {
        return maximum;
    }

    public double getScale()
    {
        return scale;
    }

    public double getOffset()
    {
        return offset;
    }
}
