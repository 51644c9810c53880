package unnamed;

/**
 * An automation point of an integer parameter: its position in time and its value.
 */
public class IntegerPoint implements CurveNode
{
    private final double position;
    private int value;

    public IntegerPoint(final double position, final int value)
    {
        this.position = position;
        this.value = value;
    }

    public double getPosition()
    {
        return position;
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(final int value)
    {
        this.value = value;
    }

    public IntegerPoint copy()
    {
        return new IntegerPoint(position, value);
    }
}
