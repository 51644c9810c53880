/*
 * Drag gesture that createDragGesture builds for a parameter control, following the same pattern
 * as the drag behavior. beginDrag notifies the binding or resolves the target, then opens the
 * change bracket, automation recording and adjusting state. applyDrag accumulates scaled vertical
 * deltas, and endDrag closes everything again. The handler records whether any non-zero delta
 * arrived and reports more than 2 units of travel as an action.
 */
package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.ramona.core.AutomationRecorder;
import com.drarovan.ramona.core.RamonaValue;

class ParameterDragHandler extends DragGesture {
    
    final AbstractParameterControl owner;

    private SettableDoubleValue parameter;
    private AutomationRecorder automationHelper;

    protected double startValue;
    protected boolean normalizedMode;
    /**
     * Set only by a non-zero scaled delta; reported through hasMoved.
     */
    private boolean moved;
    
    public ParameterDragHandler(AbstractParameterControl control, 
            Component component) {
        super(component);
        owner = control;
    }

    @Override
    public void beginDrag(DragStartEvent begin) {
        automationHelper = null;
        moved = false;
        if (owner.binding != null) {
            owner.binding.onBegin();
        } else {
            // Same lookup order as the drag behavior: automated raw value, automated normalized
            // value, plain value attribute.
            parameter = (SettableDoubleValue) owner.getAutomatedValue(owner.getValueAttribute());
            normalizedMode = false;
            if (parameter == null) {
                parameter =
                        (SettableDoubleValue) owner
                                .getAutomatedValue(owner.getNormalizedValueAttribute());

                if (parameter == null) {
                    parameter = owner.getValueAttribute();
                } else {
                    normalizedMode = true;
                }
            }
            startValue = normalizedMode ? owner.currentNormalizedValue : owner.currentValue;

            if (parameter instanceof RamonaValue) {

                automationHelper = (AutomationRecorder) ((RamonaValue) parameter).getAdapter(AutomationRecorder.class);
            }
            assert Checks2.verify(parameter != null);
            assert Checks2.checkWithMessage(normalizedMode
                    || owner.getAutomatedValue(owner.getNormalizedValueAttribute()) == null,
                    "Only the value or the normalized_value attributes can be automated but not both");
        }
        owner.beginValueChange();
        if (automationHelper != null) {
            automationHelper.beginRecording((RamonaValue) parameter);
        }
        owner.setAdjusting(true);
        // Called right after setAdjusting at both the start and the end of the drag.
        owner.updateDragState();
    }

    @Override
    public void applyDrag(DragUpdateEvent e) {
        
        // Only vertical movement counts, negated so negative y raises the value; zero deltas
        // return early, so they neither set moved nor write.
        double delta = (-e.getDeltaY()) * getAdjustScale();
        if (delta == 0) {
            return;
        }
        moved = true;
        if (owner.binding != null) {
            owner.binding.onAdjust(delta);
        } else {
            if (parameter != null) {
                double v =
                        MathUtils.clamp(startValue
                                + delta,
                                normalizedMode ? 0 : owner.minimum,
                                normalizedMode ? 1 : owner.maximum);
                if (normalizedMode) {
                    parameter.setDoubleValue(v);
                } else {
                    parameter.setDoubleValue(owner.clampAndSnap(v));
                }
                startValue = v;
            }
        }
    }

    @Override
    public DragResult endDrag(DragEndEvent end) {
        
        // The binding always gets onEnd here; there is no cancel path.
        if (owner.binding != null) {
            owner.binding.onEnd();
        }
        if (automationHelper != null) {
            automationHelper.endRecording((RamonaValue) parameter);
        }
        owner.endValueChange();
        owner.setAdjusting(false);    
        owner.updateDragState();
        // More than 2 units of travel counts as an action, e.g. 1.5 returns HAD_NO_ACTION and
        // exactly 2 does too.
        return end.getTravelDistance() > 2 ? DragResult.HAD_ACTION : DragResult.HAD_NO_ACTION;
    }

    @Override
    public DoublePoint getDragOrigin() {
        // Centered controls take the knob bounds' center, shifted by the center offset, as the
        // origin.
        if (owner instanceof CenteredControl) {
            CenteredControl cc = (CenteredControl) owner;
            cc.getCenterOffset();
            DoublePoint point = cc.getKnobBounds().getCenter();
            point.translate(cc.getCenterOffset());
            return point;
        } else {
            return super.getDragOrigin();
        }
    }

    @Override
    public boolean hasMoved() {
        return moved;
    }

    @Override
    public boolean usesRelativeMotion() {
        return true;
    }
    
    protected int getPixelRange() {
        return 200;
    }

    /**
     * There is no fine or step-size handling here: the range is spread over getPixelRange, e.g. a
     * 0..1 raw range gives 1 / 200 = 0.005 per unit.
     */
    protected double getAdjustScale() {
        return (normalizedMode ? 1.0
                : (owner.maximum - owner.minimum))
                / getPixelRange();
    }

}
