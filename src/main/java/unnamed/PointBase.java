package unnamed;


/**
 * Base of curve points with a position and a raw value.
 */
public abstract class PointBase implements CurveNode {
    public abstract double getValue();
    protected abstract void applyValue(double value, DeviceType type);
    protected void setLeftValue(double leftValue) {
    }

    protected void setRightValue(double rightValue) {
    }

    protected void setWeight(double weight) {
    }

    public abstract double getLevel(DeviceType type);
    public abstract boolean isBetween(CurveNode startNode, CurveNode endNode, DeviceType type);
    public abstract void copyFrom(CurveNode node);
    public abstract void setFrom(CurveNode node);
    public abstract CurveNode interpolate(CurveNode endNode, double nodePosition, DeviceType type);
}
