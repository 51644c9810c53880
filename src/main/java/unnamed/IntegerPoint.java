package unnamed;

/**
 * An automation point of an integer parameter: its position in time and its value.
 * Whole values step from point to point.
 */
public class IntegerPoint extends AbstractCurveNode
{
    private int level;

    public IntegerPoint(final double position, final int value)
    {
        initPosition(position);
        this.level = value;
        afterInit();
    }

    public int getValue()
    {
        return level;
    }

    public void setValue(final int value)
    {
        this.level = value;
    }

    public IntegerPoint copy()
    {
        return new IntegerPoint(position, level);
    }

    /** Takes the nearest whole value. */
    @Override
    protected void applyScaledValue(final double scaledValue, final DeviceType deviceType)
    {
        setValue((int) Math.round(scaledValue));
    }

    @Override
    public double getValue(final DeviceType deviceType)
    {
        return level;
    }

    /** True when both nodes (IntegerPoints) hold this node's value. */
    @Override
    public boolean isSameValue(final CurveNode curveNode, final CurveNode curveNode2, final DeviceType deviceType)
    {
        return ((IntegerPoint) curveNode).level == level && ((IntegerPoint) curveNode2).level == level;
    }

    @Override
    public void copyFrom(final CurveNode curveNode)
    {
        setValue(((IntegerPoint) curveNode).level);
    }

    /** Values are not blended: the point between keeps this point's value. */
    @Override
    public CurveNode interpolateTo(final CurveNode t, final double scaledPosition, final DeviceType deviceType)
    {
        return new IntegerPoint(scaledPosition, level);
    }
}
