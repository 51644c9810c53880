package unnamed;

/**
 * An automation point of an enum parameter, its value the index of the enum item: its position in time and its value.
 * Whole values step from point to point.
 */
public class EnumPoint extends AbstractCurveNode
{
    private int level;

    public EnumPoint(final double position, final int value)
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

    public EnumPoint copy()
    {
        return new EnumPoint(position, level);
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

    /** True when both nodes (EnumPoints) hold this node's value. */
    @Override
    public boolean isSameValue(final CurveNode curveNode, final CurveNode curveNode2, final DeviceType deviceType)
    {
        return ((EnumPoint) curveNode).level == level && ((EnumPoint) curveNode2).level == level;
    }

    @Override
    public void copyFrom(final CurveNode curveNode)
    {
        setValue(((EnumPoint) curveNode).level);
    }

    /** Values are not blended: the point between keeps this point's value. */
    @Override
    public CurveNode interpolateTo(final CurveNode t, final double scaledPosition, final DeviceType deviceType)
    {
        return new EnumPoint(scaledPosition, level);
    }
}
