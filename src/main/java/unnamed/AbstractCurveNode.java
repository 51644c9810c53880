package unnamed;

import com.drarovan.ramona.core.CopyContext;
import com.drarovan.ramona.core.CopyMode;
import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.Group;

/**
 * Base of curve nodes that hold a position in time and an on/off value.
 */
public abstract class AbstractCurveNode extends CurvePointEvent {
    protected double position;
    protected boolean value;
    private double pathPosition;

    protected AbstractCurveNode() {
    }

    protected void initPosition(final double position) {
        this.position = position;
    }

    protected void setInitialValue(final boolean value) {
        this.value = value;
    }

    /** Finishes the creation of the node. */
    protected void afterInit() {
        finishCreation();
    }

    public double getPosition() {
        return this.position;
    }

    public void setPosition(final double position) {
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

    public boolean getStoredValue() {
        return this.value;
    }

    /** Stores the value; onBooleanSet always follows, onBooleanChanged only when it changed. */
    protected void setStoredValue(final boolean value) {
        final boolean changed = this.value != value;
        this.value = value;
        if (changed) {
            onBooleanChanged(value);
        }
        onBooleanSet(value);
    }

    protected void onBooleanSet(final boolean b) {
    }

    protected void onBooleanChanged(final boolean newValue) {
    }

    /** Hook run after a value was set, for nodes that show or cache it. */
    protected void refreshAfterSet() {
    }

    /** Hook run after the value changed, for nodes that show or cache it. */
    protected void refreshAfterChange() {
    }

    protected abstract void applyScaledValue(double scaledValue, DeviceType deviceType);

    public abstract double getValue(DeviceType deviceType);

    public abstract boolean isSameValue(CurveNode curveNode, CurveNode curveNode2, DeviceType deviceType);

    public abstract void copyFrom(CurveNode curveNode);

    public abstract CurveNode interpolateTo(CurveNode t, double scaledPosition, DeviceType deviceType);

    @Override
    public double getValue(final Expr expression) {
        return getValue(expression instanceof PresetSlot ? ((PresetSlot) expression).getValueRange() : null);
    }

    @Override
    public CurveNode interpolate(final CurveNode next, final double position, final PresetSlot settings) {
        return interpolateTo(next, position, settings != null ? settings.getValueRange() : null);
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

    @Override
    public NodeChain getChain() {
        final Group parent = getParent();
        return parent instanceof NodeChain ? (NodeChain) parent : null;
    }

    public double getPathPosition() {
        return this.pathPosition;
    }

    @Override
    public void setPathPosition(final double position) {
        this.pathPosition = position;
    }

    /** Attaches the node to the target, which must be a group, under its index. */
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
}
