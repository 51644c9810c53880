package unnamed;

/**
 * An automation point of an enum parameter, its value the index of the enum item: its position in time and its value.
 */
public class EnumPoint implements CurveNode
{
    private final double position;
    private int value;

    public EnumPoint(final double position, final int value)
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

    public EnumPoint copy()
    {
        return new EnumPoint(position, value);
    }
}
