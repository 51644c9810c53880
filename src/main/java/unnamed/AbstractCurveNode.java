package unnamed;


/**
 * Base of curve nodes that hold a position in time and a stored value.
 */
public abstract class AbstractCurveNode implements CurveNode {
    protected abstract void applyScaledValue(double scaledValue, DeviceType deviceType);
    protected void onBooleanSet(boolean b) {
    }

    protected void onBooleanChanged(boolean newValue) {
    }

    public abstract double getValue(DeviceType deviceType);
    public abstract boolean isSameValue(CurveNode curveNode, CurveNode curveNode2, DeviceType deviceType);
    public abstract void copyFrom(CurveNode curveNode);
    public abstract CurveNode interpolateTo(CurveNode t, double scaledPosition, DeviceType deviceType);
}
