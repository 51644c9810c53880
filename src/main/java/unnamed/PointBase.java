package unnamed;

import com.drarovan.ramona.core.CopyContext;
import com.drarovan.ramona.core.CopyMode;
import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.Group;

/**
 * Base of the points of value curves: a position in time, a value (y) and its raw stored form, the
 * curvature of the segment that starts at the point, and the values and weight at its sides.
 */
public abstract class PointBase extends CurvePointEvent {
    protected double position;
    protected double rawValue;
    protected double curve;
    private double y;
    private double leftValue;
    private double rightValue;
    private double weight = 1.0;

    protected PointBase() {
    }

    /** Finishes the creation of the point. */
    protected void build() {
        finishCreation();
    }

    public double getPosition() {
        return this.position;
    }

    protected void setPosition(final double position) {
        this.position = position;
    }

    @Override
    public double getTime() {
        return this.position;
    }

    @Override
    public void setTime(final double time) {
        setPosition(time);
    }

    @Override
    public double getStart() {
        return this.position;
    }

    public double getY() {
        return this.y;
    }

    protected void setY(final double y) {
        this.y = y;
    }

    public double getRaw() {
        return this.rawValue;
    }

    protected void setRaw(final double raw) {
        this.rawValue = raw;
    }

    public double getCurve() {
        return this.curve;
    }

    public void setCurve(final double curve) {
        this.curve = curve;
        updateCurveBounds();
    }

    public double getLeftValue() {
        return this.leftValue;
    }

    protected void setLeftValue(final double leftValue) {
        this.leftValue = leftValue;
    }

    public double getRightValue() {
        return this.rightValue;
    }

    protected void setRightValue(final double rightValue) {
        this.rightValue = rightValue;
    }

    public double getWeight() {
        return this.weight;
    }

    protected void setWeight(final double weight) {
        this.weight = weight;
    }

    /** A flat segment has no curvature: the curve is cleared when both side values are equal. */
    protected void updateCurve() {
        if (this.leftValue == this.rightValue) {
            this.curve = 0.0;
        }
        updateCurveBounds();
    }

    /** Keeps the curvature within the weight of the point, on either side of zero. */
    protected void updateCurveBounds() {
        final double bound = Math.abs(this.weight);
        this.curve = Math.max(-bound, Math.min(bound, this.curve));
    }

    public abstract double getValue();

    protected abstract void applyValue(double value, DeviceType type);

    public abstract double getLevel(DeviceType type);

    public abstract boolean isBetween(CurveNode startNode, CurveNode endNode, DeviceType type);

    public abstract void copyFrom(CurveNode node);

    public abstract void setFrom(CurveNode node);

    public abstract CurveNode interpolate(CurveNode endNode, double nodePosition, DeviceType type);

    /** The value of the point in the expression's range; the plain value for other expressions. */
    @Override
    public double getValue(final Expr expression) {
        return expression instanceof PresetSlot ? getLevel(((PresetSlot) expression).getValueRange()) : getValue();
    }

    @Override
    public CurveNode interpolate(final CurveNode next, final double position, final PresetSlot settings) {
        return interpolate(next, position, settings != null ? settings.getValueRange() : null);
    }

    @Override
    public CurveNode duplicate() {
        return copyNode();
    }

    @Override
    public CurveNode copyNode() {
        return (CurveNode) copy(CopyMode.DEEP);
    }

    @Override
    public Object copy(final CopyMode mode, final CopyContext context) {
        final Object copy = copy(mode);
        if (context != null) {
            context.putCopy(this, copy);
        }
        return copy;
    }

    /** The chain the point is in, or null. */
    @Override
    public NodeChain getChain() {
        final Group parent = getParent();
        return parent instanceof NodeChain ? (NodeChain) parent : null;
    }

    /** Places the point where it lies on the path it is streamed into (PathStrokeBuilder). */
    @Override
    public void setPathPosition(final double position) {
        setPosition(position);
    }

    /** Attaches the point to the target, which must be a group, under its index. */
    @Override
    public DocumentNode attach(final PaintTarget target, final int index, final boolean append) {
        attach(Integer.valueOf(index), (Group) target);
        return this;
    }

    /** The node configured for the note of the clip in an editor. */
    @Override
    public Object createCurve(final EditorContext context, final ClipElement clip, final PaintTarget target, final int index,
        final boolean visible) {
        return ConfiguredNode.create(this, index, clip, context,
            target instanceof ClipEditorBase ? (ClipEditorBase) target : null, visible);
    }

    /** The tension of the segment that starts at this point: its curve amount (0 is straight). */
    public double getTension() {
        return curve;
    }

    /** The point after this one among the points held beside it, or null for the last one. */
    public PointBase getNext() {
        final com.drarovan.ramona.core.Group parent = getParentObject();
        if (parent == null) {
            return null;
        }
        final java.util.List siblings = parent.getAttached(getParentKey());
        final int index = siblings.indexOf(this);
        if (index < 0 || index + 1 >= siblings.size() || !(siblings.get(index + 1) instanceof PointBase)) {
            return null;
        }
        return (PointBase) siblings.get(index + 1);
    }
}
