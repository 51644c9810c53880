package unnamed;

public class TimeAxisPoint extends AbstractCurveNode
{
    /**
     * Runs init, then afterInit, then checks validity. Every factory in the class, including copy
     * and of, goes through this path.
     */
    public static TimeAxisPoint create(final double position, final boolean value) {
        final TimeAxisPoint point = new TimeAxisPoint();
        point.init(position, value);
        point.afterInit();
        assert AssertHelper.check(point.isValid());
        return point;
    }
    
    protected TimeAxisPoint() {
    }
    
    /**
     * The position must lie strictly between this point's position and the given node's position.
     * The result is this point duplicated and repositioned, with its boolean unchanged, for
     * example a true point at 0 interpolated toward a node at 10 at position 4 gives a true point
     * at 4.
     */
    public TimeAxisPoint createWithValue(final CurveNode priorNode, final double scaledPosition, final DeviceType deviceType) {
        assert AssertHelper.check(priorNode != null);
        assert AssertHelper.check(scaledPosition > this.getPosition());
        assert AssertHelper.check(scaledPosition < priorNode.getPosition());
        final TimeAxisPoint copy = (TimeAxisPoint) this.duplicate();
        copy.setPosition(scaledPosition);
        return copy;
    }
    
    @Override
    protected void applyScaledValue(final double scaledValue, final DeviceType deviceType) {
        this.setStoredValue(ValueMapping.fromDouble(scaledValue));
    }
    
    protected final void init(final double position, final boolean initValue) {
        super.initPosition(position);
        this.setInitialValue(initValue);
    }
    
    @Override
    protected void onBooleanSet(final boolean b) {
        super.onBooleanSet(b);
        this.refreshAfterSet();
    }
    
    @Override
    protected void onBooleanChanged(final boolean newValue) {
        super.onBooleanChanged(newValue);
        this.refreshAfterChange();
    }
    
    @Override
    public double getValue(final DeviceType deviceType) {
        return ValueMapping.toDouble(this.getStoredValue());
    }
    
    @Override
    public boolean isSameValue(final CurveNode curveNode, final CurveNode curveNode2, final DeviceType deviceType) {
        final TimeAxisPoint first = (TimeAxisPoint)curveNode;
        final TimeAxisPoint second = (TimeAxisPoint)curveNode2;
        return first.value == this.value && second.value == this.value;
    }
    
    /**
     * Copies only the boolean, and leaves this point's position unchanged.
     */
    @Override
    public void copyFrom(final CurveNode curveNode) {
        final TimeAxisPoint other = (TimeAxisPoint)curveNode;
        this.setStoredValue(other.value);
    }
    
    /**
     * Interpolation does not blend values. It delegates to createWithValue, so the same position
     * bounds apply.
     */
    @Override
    public CurveNode interpolateTo(final CurveNode t, final double scaledPosition, final DeviceType deviceType) {
        return this.createWithValue(t, scaledPosition, deviceType);
    }

    /** The point's on/off value. */
    public boolean getValue() {
        return this.getStoredValue();
    }

    public void setValue(final boolean value) {
        this.setStoredValue(value);
    }

    /** A new point at the same position with the same value. */
    public TimeAxisPoint copy() {
        return create(this.getPosition(), this.getValue());
    }

    /** A point at the position whose on/off value is the scaled value, read as applyScaledValue reads it. */
    public static TimeAxisPoint of(final double position, final double scaledValue) {
        return create(position, ValueMapping.fromDouble(scaledValue));
    }
}
