/*
 * Drives a mouse drag that adjusts a parameter control along one axis, vertical by default.
 * onGesture opens the edit: it notifies the binding, or it picks the target value and records the
 * start value. It then opens the change bracket, any automation recording and the adjusting state.
 * onDragEvent scales each movement, adds it to startValue and writes the clamped result.
 * commitDrag undoes the opening steps in reverse and tells the binding whether close cancelled the
 * drag. The dragging flag keeps the start and the commit from running twice.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.ramona.core.AutomationRecorder;
import com.drarovan.ramona.core.RamonaValue;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.NamedDataItem;
import com.drarovan.windowing_system.PlatformWindow;

public class ParameterDragBehavior extends AbstractDragInteraction {
    
    /**
     * Control whose range, current values and attributes are read and written throughout the drag.
     */
    final AbstractParameterControl owner10;

    /**
     * Running value: read from the control at gesture start, then replaced by each clamped result,
     * so deltas accumulate event by event.
     */
    protected double startValue;
    /**
     * True when the target is the automated normalized attribute; values then stay in 0..1 and
     * skip clampAndSnap.
     */
    protected boolean normalizedMode;
    /**
     * Set when the target is a DiscreteValue, which fixes the adjust scale at 0.1.
     */
    private boolean fineMode;
    private SettableDoubleValue parameter;
    private AutomationRecorder automationHelper;
    private PlatformWindow coordinateSpace;
    /**
     * Blocks a second start and makes commitDrag skip its teardown when no drag is open.
     */
    protected boolean dragging;
    /**
     * Set by close during an active drag, so commitDrag calls onCancel rather than onEnd on the
     * binding.
     */
    private boolean cancelRequested;

    protected ParameterDragBehavior(AbstractParameterControl control) {
        this.owner10 = control;
    }

    /**
     * Subclasses may override this to drag horizontally; delta selection and the cursor follow
     * this axis.
     */
    protected Orientation getDragAxis() {
        return Orientation.VERTICAL;
    }

    @Override
    public void onGesture(GestureStartEvent event) {
        super.onGesture(event);
        if (!dragging) {
            assert Checks2.verify(!dragging);
            dragging = true;
            coordinateSpace = owner10.getRootView().getPlatformWindow();
            assert Checks2.verify(coordinateSpace != null);
            automationHelper = null;
            // With a binding, the target, start value and automation helper are not resolved,
            // because the binding receives the deltas.
            if (owner10.binding != null) {
                owner10.binding.onBegin();
            } else {
                // Lookup order: automated raw value, then automated normalized value (which
                // switches on normalizedMode), then the plain value attribute.
                parameter = (SettableDoubleValue) owner10.getAutomatedValue(owner10.getValueAttribute());
                normalizedMode = false;
                if (parameter == null) {
                    parameter =
                            (SettableDoubleValue) owner10
                                    .getAutomatedValue(owner10.getNormalizedValueAttribute());

                    if (parameter == null) {
                        parameter = owner10.getValueAttribute();
                    } else {
                        normalizedMode = true;
                    }
                }
                startValue = normalizedMode ? owner10.currentNormalizedValue : owner10.currentValue;

                if (parameter
                        instanceof RamonaValue) {

                    automationHelper =
                            (AutomationRecorder) ((RamonaValue) parameter).getAdapter(AutomationRecorder.class);
                }

                assert Checks2.verify(parameter != null);
                assert Checks2.checkWithMessage(!normalizedMode
                        || owner10.getAutomatedValue(owner10.getValueAttribute()) == null,
                        "Only the value or the normalized_value attributes can be automated"
                                + " but not both");
                fineMode =
                        parameter instanceof DiscreteValue;
            }
            // Opened on both the bound and the unbound paths; commitDrag closes it.
            owner10.beginValueChange();
            if (automationHelper != null) {
                automationHelper.beginRecording((RamonaValue) parameter);
            }
            owner10.setAdjusting(true);
        }
    }

    @Override
    protected String getTooltipTextFor(DragEvent event) {
        return owner10.showsValueTooltip() ? owner10.getDisplayText(true) : null;
    }

    @Override
    protected PopupAnchor createTooltipAt(double x, double y) {
        return new ComponentPopupAnchor(owner10, AnchorAlignment.START,
                AnchorAlignment.END, 0, owner10.scalePixels(2));
    }

    @Override
    public void close() {
        // Closing mid-drag marks a cancel; the base close still runs and may lead to commitDrag.
        if (dragging) {
            cancelRequested = true;
        }
        super.close();
    }

    @Override
    protected void commitDrag() {
        // Teardown mirrors onGesture in reverse (adjusting flag, automation recording, change
        // bracket), then hides the tooltip and notifies the binding and the callback.
        if (dragging) {
            owner10.setAdjusting(false);
            if (automationHelper != null) {
                automationHelper.endRecording((RamonaValue) parameter);
            }
            owner10.endValueChange();

            if (owner10.showsValueTooltip()) {
                hideTooltip();
            }
            if (owner10.binding != null) {
                if (cancelRequested) {
                    owner10.binding.onCancel();
                } else {
                    owner10.binding.onEnd();
                }
            }

            if (owner10.valueEditedCallback != null) {
                owner10.valueEditedCallback.run();
            }

            // Reset so the same behavior can start another drag.
            dragging = false;
            cancelRequested = false;
        }
        super.commitDrag();
    }

    @Override
    public NamedDataItem getCursorShapeAt(double x, double y,
            InputModifiers modifiers) {
        return CursorStyles.ADJUST;
    }

    @Override
    public String getSecondaryHint(double x, double y, InputModifiers modifiers) {
        return AppContext
                .localize("mouse.adjust_value.desc");
    }

    @Override
    public void addExtraHints(HintCollector hintsCollector) {
        hintsCollector.addHint(AppContext
                .localize("mouse.fine_adjust.desc"),
                InputModifiers.FINE_ADJUST);
    }

    protected int getDragDistance() {
        return 200;
    }

    /**
     * Priority: discrete targets use 0.1 per unit, then the control's step size unless it is -1,
     * else the range spread over the drag distance; e.g. range 0..100 gives 100 / 200 = 0.5, and
     * normalized mode gives 1 / 200 = 0.005.
     */
    protected double getAdjustScale() {
        if (fineMode) {
            return 0.1;
        }
        if (owner10.getStepSize() != -1) {
            return owner10.getStepSize();
        }
        return (normalizedMode ? 1.0
                : (owner10.maximum - owner10.minimum))
                / getDragDistance();
    }

    @Override
    public NamedDataItem getCursorShape(double x, double y,
            InputModifiers inputModifier) {
        return getDragAxis().isHorizontal() ? AppContext
                .HORIZONTAL_DRAG_CURSOR : AppContext.VERTICAL_DRAG_CURSOR;
    }

    @Override
    public boolean acceptsDrag() {
        return true;
    }

    @Override
    protected boolean isContinuous() {
        return true;
    }

    @Override
    protected boolean isXFixed() {
        return owner10.canHandleDrag();
    }

    @Override
    protected boolean isYFixed() {
        return owner10.isKeyboardAdjustable();
    }

    @Override
    protected double getDeltaX(DragEvent event) {
        if (getDragAxis().isHorizontal()) {
            return scaleDelta(event);
        } else {
            return 0;
        }
    }

    @Override
    protected double getDeltaY(DragEvent event) {
        if (getDragAxis().isVertical()) {
            return scaleDelta(event);
        } else {
            return 0;
        }
    }



    private double scaleDelta(final PointerDragEvent event) {
        double delta =
                getDragAxis().isHorizontal() ? //
                        event.getMovementX() : event.getMovementY();
        double factor = 1.0;

        // Shift and a held menu button each cut the factor tenfold, so both together give 0.01.
        if (event.getModifiers().isShiftDown()) {
            factor *= 0.1;
        }
        if (event.getButtons().contains(
                MouseButton.MENU)) {
            factor *= 0.1;
        }
        return delta * factor;
    }

    @Override
    public void onDragEvent(DragEvent event) {
        // The y delta is negated so that negative y movement raises the value.
        double delta = getDragAxis().isHorizontal()
                ? event.getDeltaX()
                : -event.getDeltaY();
        delta = delta * getAdjustScale();
        if (owner10.binding != null) {
            owner10.binding.onAdjust(delta);
        } else {
            // Example, raw range 0..100 with scale 0.5: startValue 40 and a delta of 30 give 55.
            // The unsnapped v becomes the new startValue, so fractional progress carries over
            // between events while the written value is snapped.
            double v =
                    MathUtils.clamp(startValue
                            + delta,
                            normalizedMode ? 0 : owner10.minimum,
                            normalizedMode ? 1 : owner10.maximum);
            if (normalizedMode) {
                parameter.setDoubleValue(v);
            } else {
                parameter.setDoubleValue(owner10.clampAndSnap(v));
            }
            startValue = v;
        }
        super.onDragEvent(event);
    }

    @Override
    public String getSecondaryHintAt(double x, double y) {
        return owner10
                .formatter != null ? owner10.formatter
                        .formatX(x, y) : null;
    }

    @Override
    public String getHintAt(double x, double y) {
        return owner10
                .formatter != null ? owner10.formatter
                        .formatY(x, y) : null;
    }
}
