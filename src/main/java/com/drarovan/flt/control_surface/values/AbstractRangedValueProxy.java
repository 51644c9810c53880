/*
 * Exposes a target's ranged value to a controller script through two threads. Calls on the
 * control-surface thread (set, setImmediately, inc) only post ValueChangeEvents. Document-thread
 * methods change the connected RangedValueTarget, using the takeover state held in mHasBeenCaught
 * and mLastSetControllerValue to decide whether a hardware position jumps the target or must first
 * catch it. Changes in the target come back through its event source to eventOccurred, which
 * queues notifyObservers onto the control-surface thread; that method refreshes the cached values
 * that get and getRaw read. Observers are registered during driver initialization, and the target
 * listener exists only between connectToTargetAlways and disconnectFromTargetAlways.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.DoubleValueChangedCallback;
import com.drarovan.extension.callback.IntegerValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.SettableRangedValue;
import com.drarovan.extension.controller.api.StringValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.prefs.TakeOverMode;
import com.drarovan.ramona.core.Gig;

import java.util.ArrayList;
import java.util.List;

import unnamed.Assertions3;
import unnamed.ClipRangeException;
import unnamed.ControlSurfaceContext;
import unnamed.EventListener;
import unnamed.ListenerRegistry;
import unnamed.MappingSpec;
import unnamed.MappingTarget;
import unnamed.MathUtils;
import unnamed.NormalizedValueList;
import unnamed.TruncatableString;
import unnamed.ValueChangeEvent;

public abstract class AbstractRangedValueProxy extends ValueProxy
        implements EventListener,
        SettableRangedValue {
    /**
     * Largest absolute gap, in normalized units, at which a controller position and the target
     * value count as close enough to catch; the test is inclusive, so 0.50 against 0.54 catches
     * and 0.50 against 0.56 does not.
     */
    public static double TAKEOVER_THRESHOLD = 0.05;

    /**
     * Cached copies written only by notifyObservers on the control-surface thread, so they lag the
     * target until the queued callback has run.
     */
    private double mRawValue;
    private double mNormalizedValue;
    /**
     * Created lazily on the first registration; null means no raw observers, and notifyObservers
     * skips the loop.
     */
    private List mRawValueCallbacks;
    /**
     * Created lazily like the raw list; each entry pairs a callback with the integer range it
     * wants values scaled to.
     */
    private List mIntegerScaledValueObservers;
    protected final ComputedStringValue mDisplayedValue;
    /**
     * When true, controller moves go straight to the target with no takeover check.
     */
    private boolean mHasBeenCaught;
    /**
     * True only between beginSettingValue and endSettingValue, so eventOccurred can tell target
     * events caused by this proxy's own write.
     */
    private boolean mIsSettingValue;
    /**
     * -1 means no normalized value has been set through doSetNormalizedValueImmediately yet; the
     * pickup check skips its first span until one has.
     */
    private double mLastSetNormalizedValue = -1;
    /**
     * Non-null only while connected to a target that offered an event source; it holds the
     * registration that disconnectFromTargetAlways removes.
     */
    private ListenerRegistry mValueChangedEventSource;
    /**
     * -1 means no controller position seen yet; otherwise the last position passed to takeover or
     * to an immediate set, used for movement direction and size.
     */
    private double mLastSetControllerValue = -1;
    /**
     * A raw value set in the script's init while the proxy had no target yet (init runs before the
     * controller works on a project), or null: it is set on the target once one is connected.
     */
    private Double mPendingRawValue;

    protected AbstractRangedValueProxy(ControlSurfaceObject host) {
        super(host);
        mDisplayedValue = createDisplayedValue();
    }

    @Override
    public double getRaw() {
        assert Assertions3.check(isControlSurfaceThread());

        checkCanGet();

        // Returns the cached raw value rather than asking the target, so it may trail a change
        // that is still queued.
        return mRawValue;
    }



    @Override public double get() {
        assert Assertions3.check(isControlSurfaceThread());

        checkCanGet();

        // Normalized counterpart of getRaw, with the same lag.
        return mNormalizedValue;
    }

    @Override public StringValue displayedValue() {
        newSince(2);

        return mDisplayedValue;
    }

    public ComputedStringValue getDisplayedValue() {
        return mDisplayedValue;
    }

    public void addValueObserver(DoubleValueChangedCallback callback) {
        // Such observers receive normalized values from notifyObservers, only when the normalized
        // value changes.
        doAddValueObserver(callback);
    }

    @Override
    protected boolean wantsToSendInitialDefaultValue() {
        // No default is sent when an observer is added, so sendDefaultValue is not expected to
        // run, as its asserted false shows.
        return false;
    }

    protected void sendDefaultValue(DoubleValueChangedCallback callback) {
        assert Assertions3.check(false);

        assert Assertions3.check(isControlSurfaceThread());
    }

    /**
     * Registers a callback that gets the normalized value scaled to integers 0..range-1, for
     * example 0..127 for range 128; only allowed while the driver initializes.
     */
    @Override public void addValueObserver(int range, IntegerValueChangedCallback callback) {
        assert Assertions3.check(isControlSurfaceThread());

        checkIsInitializingDriver();

        if (range <= 1) {
            throw new ClipRangeException("Range must be > 1");
        }

        // Marks interest so that target values are queued to observers at all.
        doMarkInterested();

        if (mIntegerScaledValueObservers == null) {
            mIntegerScaledValueObservers = new ArrayList(2);
        }

        mIntegerScaledValueObservers.add(new IntegerScaledValueObserver(range, callback));
    }

    /**
     * Converts a step value into normalized form as value / (range - 1), warning and clamping
     * first when value is outside 0..range-1; for example 64 of 128 gives 64/127, about 0.504.
     */
    @Override public final void set(Number value, Number range) {
        assert Assertions3.check(isControlSurfaceThread());

        if (value == null || range == null) {
            throw new ClipRangeException("Cannot provide null for value or resolution");
        }

        double valueDouble = value.doubleValue();

        double rangeDouble = range.doubleValue();
        if (valueDouble > rangeDouble - 1) {
            getControlSurface().showWarning("Value must be <= range - 1. Setting value to range - 1");
        }

        if (valueDouble < 0) {
            getControlSurface().showWarning("Value must be >= 0. Setting value to 0");
        }

        valueDouble = MathUtils.clamp(valueDouble, 0, rangeDouble - 1);

        assert Assertions3.check(value != null);
        assert Assertions3.check(range != null);
        double normalizedValue;
        // With range below 2 the divisor range - 1 would be under one (zero at range 1), so the
        // clamped value is used unchanged.
        if (rangeDouble < 2.0) {
            normalizedValue = valueDouble;
        } else {
            normalizedValue = valueDouble * (1.0 / (rangeDouble - 1));
        }



        assert Assertions3.check(normalizedValue >= 0 && normalizedValue <= 1);

        // Whether the event asks for an immediate set depends on the preferences read by
        // shouldSetImmediately.
        setNormalizedValue(normalizedValue, shouldSetImmediately());
    }

    @Override public final void set(double value) {
        assert Assertions3.check(isControlSurfaceThread());

        inRange(value, 0, 1, "value");

        setNormalizedValue(value, shouldSetImmediately());
    }

    /**
     * Re-evaluates catching from scratch: with no target the state is left as is; with no
     * controller position yet it is uncaught; otherwise it is caught when that position is within
     * the threshold of the target's current normalized value.
     */
    void updateHasBeenCaughtFromCurrentDistance() {
        assert Assertions3.check(isDocumentThread());

        if (getTarget() == null) {
            // nothing
        } else if (mLastSetControllerValue == -1) {
            mHasBeenCaught = false;
        } else {
            mHasBeenCaught = isValueCloseEnoughForTakeOver(mLastSetControllerValue,
                    valueToNormalizedValue(getCurrentValue()));
        }
    }

    /**
     * Immediate only when the immediate preference is on and the defer preference is off.
     */
    private boolean shouldSetImmediately() {
        ControlSurfaceContext surface = getControlSurface();

        return surface.getImmediateSetPreference().getBoolValue() && !surface.getDeferSetPreference().getBoolValue();
    }

    /**
     * Unlike set, this always requests an immediate set, whatever the preferences say.
     */
    @Override
    public void setImmediately(double value) {
        assert Assertions3.check(isControlSurfaceThread());

        newSince(4);

        inRange(value, 0, 1, "value");

        setNormalizedValue(value, true);
    }

    private void setNormalizedValue(double normalizedValue, boolean immediately) {
        assert Assertions3.check(isControlSurfaceThread());

        assert Assertions3.check(normalizedValue >= 0 && normalizedValue <= 1);

        // The target is not touched here; the change travels as an event and is applied on the
        // document thread.
        postEvent(new ValueChangeEvent(this, normalizedValue, immediately, getTouchId()));
    }

    /**
     * Default touch id carried by posted events; subclasses may supply another.
     */
    protected int getTouchId() {
        assert Assertions3.check(isControlSurfaceThread());


        return 0;
    }

    /**
     * Moves the target from a hardware position. It jumps when already caught, in IMMEDIATE mode,
     * or for non-continuous targets. VALUE_SCALING nudges the target proportionally until the two
     * meet. Any other mode catches only when the target lies on, or near, the path the controller
     * swept. An uncaught move may pop up a notification instead.
     */
    public void doSetNormalizedValueWithTakeOver(double controllerValue, TakeOverMode takeOverMode,
                                                 NormalizedValueList normalizedValueList) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(controllerValue >= 0 && controllerValue <= 1);
        assert Assertions3.check(takeOverMode != null);

        RangedValueTarget target = (RangedValueTarget) getTarget();

        if (target == null || !target.isSettable()) {
            // do nothing
        } else {
            // Movement is taken before the last position is overwritten; on the first call it is
            // meaningless, which hasGotLastSetControllerValue guards.
            boolean hasGotLastSetControllerValue = mLastSetControllerValue != -1;
            double movementSinceLastSet = controllerValue - mLastSetControllerValue;
            mLastSetControllerValue = controllerValue;

            // Stepped targets cannot be reached gradually, so they always jump.
            boolean shouldBeImmediatelyCaught = !target.isContinuous();

            if (mHasBeenCaught || takeOverMode == TakeOverMode.IMMEDIATE
                    || shouldBeImmediatelyCaught) {

                doSetNormalizedValueImmediately(controllerValue);

            } else if (takeOverMode == TakeOverMode.VALUE_SCALING) {

                assert Assertions3.checkWeak(!mHasBeenCaught);

                double currentValue = ((RangedValueTarget) getTarget()).getCurrentNormalizedValue();

                if (isValueCloseEnoughForTakeOver(controllerValue, currentValue)) {
                    // catch immediately
                    doSetNormalizedValueImmediately(controllerValue);
                } else {
                    // Scales the move so controller and target reach the same end together; the
                    // end is 1 when moving up and 0 otherwise. For example, controller 0.2 to 0.3
                    // with the target at 0.6 gives 0.1 * (-0.4 / -0.7), about 0.057, so the target
                    // reaches 1 when the controller does.
                    if (hasGotLastSetControllerValue) {
                        // down 0 up is 1
                        double invertFactor = movementSinceLastSet > 0 ? 1 : 0;

                        double controllerUnitsFromTarget = controllerValue - invertFactor;
                        double valueUnitsFromTarget = currentValue - invertFactor;

                        // avoid dividing by a near-zero distance
                        if (Math.abs(controllerUnitsFromTarget) > 0.01) {
                            doIncNormalized(movementSinceLastSet * (valueUnitsFromTarget / controllerUnitsFromTarget));
                        }
                    }

                    // The uncaught case still shows the popup, so the user sees where the target
                    // stands.
                    if (target.shouldShowPopupNotifications()) {
                        doShowVisualizations();
                    }
                }
            } else {
                assert Assertions3.check(!mHasBeenCaught);
                assert Assertions3.check(takeOverMode != TakeOverMode.IMMEDIATE);

                // Pickup: catching happens when the controller passes over the target value. For
                // example, last set 0.3, controller now 0.7, target 0.5 catches and jumps to 0.7.
                double currentValue = ((RangedValueTarget) getTarget()).getCurrentNormalizedValue();

                boolean shouldBeCaught = false;

                // First span runs from the last value set to the first intermediate position, or
                // straight to the new position when there is no list.
                if (mLastSetNormalizedValue != -1) {
                    double controlValuePrevious = normalizedValueList != null
                            ? normalizedValueList
                            .getValue(0)
                            : controllerValue;
                    shouldBeCaught = shouldBeCaughtByMovement(
                            mLastSetNormalizedValue,
                            controlValuePrevious,
                            currentValue,
                            takeOverMode);
                }

                // Then each pair of consecutive intermediate positions, and finally the last of
                // them to the new position, stopping at the first span that catches.
                if (!shouldBeCaught && normalizedValueList != null) {
                    for (int i = 0; !shouldBeCaught && i < normalizedValueList.size() - 1; i += 1) {
                        shouldBeCaught = shouldBeCaughtByMovement(
                                normalizedValueList.getValue(i),
                                normalizedValueList.getValue(i + 1),
                                currentValue,
                                takeOverMode);
                    }

                    if (!shouldBeCaught) {
                        shouldBeCaught = shouldBeCaughtByMovement(
                                normalizedValueList.getValue(normalizedValueList.size() - 1),
                                controllerValue,
                                currentValue,
                                takeOverMode);
                    }
                }

                // Without intermediate positions, nearness to the target is also enough.
                if (!shouldBeCaught && normalizedValueList == null) {
                    shouldBeCaught = isValueCloseEnoughForTakeOver(controllerValue, currentValue);
                }

                if (shouldBeCaught) {
                    doSetNormalizedValueImmediately(controllerValue);
                } else {
                    if (target.shouldShowPopupNotifications()) {
                        doShowVisualizations();
                    }
                }
            }
        }
    }

    /**
     * True when current lies within the span between first and second, nearly within it as
     * MathUtils.isNearlyInRange judges, or within the threshold of either end.
     */
    private static boolean shouldBeCaughtByMovement(double first, double second, double current,
                                                    TakeOverMode takeOverMode) {
        assert Assertions3.check(first >= 0 && first <= 1);
        assert Assertions3.check(second >= 0 && second <= 1);
        assert Assertions3.check(current >= 0 && current <= 1);
        assert Assertions3.check(takeOverMode != null);

        double minOfUs = Math.min(first, second);
        double maxOfUs = Math.max(first, second);

        boolean shouldBeCaught = current >= minOfUs && current <= maxOfUs;

        if (!shouldBeCaught) {
            // current is outside the range of movement
            boolean hasOvershot = MathUtils.isNearlyInRange(current, Math.min(first, second), Math.max(first, second));

            if (hasOvershot) {
                shouldBeCaught = true;
            } else {
                shouldBeCaught = isValueCloseEnoughForTakeOver(first, current) || isValueCloseEnoughForTakeOver(

                        second,
                        current);
            }
        }

        return shouldBeCaught;
    }

    private static boolean isValueCloseEnoughForTakeOver(double first, double second) {
        return Math.abs(first - second) <= TAKEOVER_THRESHOLD;
    }

    /**
     * Converts the normalized value to target units, writes it, then records it as both the last
     * set and last controller value and marks the proxy caught, so following moves go straight
     * through. It does nothing without a settable target.
     */
    public void doSetNormalizedValueImmediately(double normalizedValue) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(normalizedValue >= 0 && normalizedValue <= 1);

        RangedValueTarget target = (RangedValueTarget) getTarget();

        if (target == null || !target.isSettable()) {
            return;
        }

        setCurrentValue(normalizedValueToValue(normalizedValue));
        mLastSetNormalizedValue = normalizedValue;
        mLastSetControllerValue = normalizedValue;
        mHasBeenCaught = true;
    }

    /**
     * A different target may sit anywhere, so the caught state is recomputed against it.
     */
    @Override protected void targetChanged() {
        super.targetChanged();

        // ensure that has been caught is set appropriately
        updateHasBeenCaughtFromCurrentDistance();
    }

    /**
     * Converts a step increment into normalized form as increment / (range - 1); for example 1
     * step with range 128 becomes 1/127.
     */
    @Override public final void inc(Number increment, Number range) {
        assert Assertions3.check(isControlSurfaceThread());

        if (increment == null) {
            throw new ClipRangeException("increment cannot be null");
        } else if (range == null) {
            throw new ClipRangeException("range cannot be null");
        } else if (range.doubleValue() <= 1) {
            throw new ClipRangeException("range must be > 1");
        }

        incNormalized(increment.doubleValue() / (range.doubleValue() - 1));
    }

    @Override public void inc(double increment) {
        assert Assertions3.check(isControlSurfaceThread());

        inRange(increment, -1, 1, "increment");

        newSince(2);

        incNormalized(increment);
    }

    public void incNormalized(double increment) {
        assert Assertions3.check(isControlSurfaceThread());

        assert Assertions3.check(increment >= -1 && increment <= 1);

        // This event carries an increment and no immediate flag, unlike the one posted by
        // setNormalizedValue.
        postEvent(new ValueChangeEvent(this, increment, getTouchId()));
    }

    /**
     * Not mappable by default, and addMapping adds nothing and reports false; subclasses may
     * change both.
     */
    public boolean isMappable() {
        return false;
    }

    public boolean addMapping(MappingSpec mappingSpec, boolean distinct, Gig group, MappingTarget mappingTarget) {
        assert Assertions3.check(isMappable());

        return false;
    }

    /**
     * Raw observers receive values in the target's own units, only when the raw value changes;
     * only allowed while the driver initializes.
     */
    @Override public void addRawValueObserver(DoubleValueChangedCallback callback) {
        assert Assertions3.check(isControlSurfaceThread());

        notNull(callback, "callback");

        checkIsInitializingDriver();

        doMarkInterested();

        if (mRawValueCallbacks == null) {
            mRawValueCallbacks = new ArrayList(2);
        }

        mRawValueCallbacks.add(callback);
    }

    @Override public void setRaw(double value) {
        assert Assertions3.check(isControlSurfaceThread());

        // A value the script's init sets waits for the target, which the controller gets once it
        // works on a project.
        final boolean initializing = isInitializingDriver();
        // The flag is read now because exec runs doSetRaw later on the document thread, when
        // initialization may be over.
        exec(() -> doSetRaw(value, initializing));
    }

    private void doSetRaw(double value, boolean initializing) {
        assert Assertions3.check(isDocumentThread());

        RangedValueTarget target = (RangedValueTarget) getTarget();

        // Only a set made during initialization is kept for later; a set with no target afterwards
        // is dropped.
        if (target == null && initializing) {
            mPendingRawValue = value;
        }

        if (target == null || !target.isSettable()) {
            return;
        }

        setCurrentValue(validateRawValue(value));
    }

    @Override public void incRaw(double increment) {
        // Adds to the target's live value, not to the cached mRawValue; with no settable target
        // the increment is lost, with no pending value kept.
        exec(() -> doIncRaw(increment));
    }

    private void doIncRaw(double increment) {
        assert Assertions3.check(isDocumentThread());

        RangedValueTarget target = (RangedValueTarget) getTarget();

        if (target == null || !target.isSettable()) {
            return;
        }

        setCurrentValue(validateRawValue(getCurrentValue() + increment));
    }

    /**
     * Hook applied to setRaw, incRaw and the pending init value before they reach the target;
     * subclasses may clamp or round here.
     */
    protected double validateRawValue(double value) {
        // No validation by default
        return value;
    }

    /**
     * Registers for the target's change events, applies any value set during init, then recomputes
     * catching. The assert requires a disconnect before a second connect.
     */
    protected void connectToTargetAlways(RangedValueTarget target) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(target != null);

        assert Assertions3.check(mValueChangedEventSource == null);

        super.connectToTargetAlways(target);

        mValueChangedEventSource = target.getValueChangedEventSource();

        if (mValueChangedEventSource != null) {
            mValueChangedEventSource.addListener(this);
        }

        if (mPendingRawValue != null && target.isSettable()) {
            setCurrentValue(validateRawValue(mPendingRawValue));
        }
        // Cleared even when the target is not settable, so a pending value is tried at most once.
        mPendingRawValue = null;

        updateHasBeenCaughtFromCurrentDistance();
    }

    /**
     * Requires interest and an active proxy; tells the target it is connected, then pushes its
     * current value to observers and the displayed value.
     */
    public void connectToTarget(RangedValueTarget target) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(target != null);

        assert Assertions3.check(isInterested());
        assert Assertions3.check(isActiveOnDocumentThread());

        target.connected();

        updateValueFromTarget();
    }

    /**
     * Removing the listener stops later target events from reaching eventOccurred, which asserts
     * that a target exists.
     */
    protected void disconnectFromTargetAlways(RangedValueTarget target) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(target != null);

        super.disconnectFromTargetAlways(target);
        if (mValueChangedEventSource != null) {
            mValueChangedEventSource.removeListener(this);
            mValueChangedEventSource = null;
        }

        updateHasBeenCaughtFromCurrentDistance();
    }

    /**
     * Tells the target, queues zeros so observers and the cached values reset, and clears the
     * displayed string if it is in use.
     */
    public void disconnectFromTarget(RangedValueTarget target) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(target != null);

        target.disconnected();

        queueNotifyObservers(0, 0);

        if (mDisplayedValue.isInterested()) {
            mDisplayedValue.unassign();
        }
    }

    /**
     * Called for any change in the target, including those this proxy wrote.
     */
    @Override public void eventOccurred(Object event) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(getTarget() != null);

        updateValueFromTarget();

        // the caught state is not updated while this proxy is setting the value itself
        if (!mIsSettingValue) {
            updateHasBeenCaughtFromCurrentDistance();
        }
    }

    /**
     * Reads the target once and feeds both outputs; each is updated only when someone is
     * interested in it.
     */
    private void updateValueFromTarget() {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(getTarget() != null);

        double value = getCurrentValue();

        if (isInterested()) {
            queueNotifyObserversRaw(value);
        }

        if (mDisplayedValue.isInterested()) {
            TruncatableString truncatableString = createTruncatableString(value);
            assert Assertions3.check(truncatableString != null);

            mDisplayedValue.setValue(truncatableString);
        }
    }

    protected ComputedStringValue createDisplayedValue() {
        return new ComputedStringValue(this);
    }

    /**
     * The target formats its own values for display.
     */
    protected TruncatableString createTruncatableString(double value) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(getTarget() != null);

        RangedValueTarget target = (RangedValueTarget) getTarget();

        return target.createTruncatableStringForValue(value);
    }

    protected double getCurrentValue() {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(getTarget() != null);

        RangedValueTarget target = (RangedValueTarget) getTarget();

        return target.getCurrentValue();
    }

    /**
     * Brackets the write with begin and end so eventOccurred sees mIsSettingValue if the target
     * reports the change during the write; the bracket does not nest.
     */
    protected void setCurrentValue(double currentValue) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(getTarget() != null);
        assert Assertions3.check(((RangedValueTarget) getTarget()).isSettable());

        assert Assertions3.check(!mIsSettingValue);

        beginSettingValue();

        RangedValueTarget target = (RangedValueTarget) getTarget();

        target.setCurrentValue(currentValue);

        endSettingValue();
    }

    protected double valueToNormalizedValue(double value) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(getTarget() != null);

        RangedValueTarget target = (RangedValueTarget) getTarget();

        return target.valueToNormalizedValue(value);
    }

    protected double normalizedValueToValue(double value) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(getTarget() != null);

        RangedValueTarget target = (RangedValueTarget) getTarget();

        return target.normalizedValueToValue(value);
    }

    /**
     * Same bracket as setCurrentValue, but the target applies the normalized increment itself.
     */
    public void doIncNormalized(double increment) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(!mIsSettingValue);

        RangedValueTarget target = (RangedValueTarget) getTarget();

        if (target == null || !target.isSettable()) {
            return;
        }

        beginSettingValue();

        target.incrementNormalized(increment);

        endSettingValue();
    }

    private void beginSettingValue() {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(!mIsSettingValue);

        mIsSettingValue = true;
    }

    /**
     * The flag is cleared before any popup is shown.
     */
    private void endSettingValue() {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(mIsSettingValue);

        assert Assertions3.check(getTarget() != null);
        assert Assertions3.check(((RangedValueTarget) getTarget()).isSettable());

        mIsSettingValue = false;

        if (((RangedValueTarget) getTarget()).shouldShowPopupNotifications()) {
            doShowVisualizations();
        }
    }

    /**
     * Checked entry point; doShowVisualizations asserts these conditions, so callers must test
     * them first.
     */
    public void showVisualizations() {
        assert Assertions3.check(isDocumentThread());

        RangedValueTarget target = (RangedValueTarget) getTarget();

        if (target != null && target.isSettable() && target.shouldShowPopupNotifications()) {
            doShowVisualizations();
        }
    }

    private void doShowVisualizations() {
        RangedValueTarget target = (RangedValueTarget) getTarget();

        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(target != null);
        assert Assertions3.check(target.isSettable());
        assert Assertions3.check(target.shouldShowPopupNotifications());

        getControlSurface().showVisualizations(this);
    }

    /**
     * Converts through the target, so the target must still be connected.
     */
    private final void queueNotifyObserversRaw(double value) {
        assert Assertions3.check(isInterested());

        queueNotifyObservers(value, valueToNormalizedValue(value));
    }

    private void queueNotifyObservers(double rawValue, double normalizedValue) {
        assert Assertions3.check(isDocumentThread());

        assert Assertions3.check(normalizedValue >= 0 && normalizedValue <= 1);

        assert Assertions3.check(isInterested());

        // Deferred because notifyObservers must run on the control-surface thread.
        queueCallback(this, () -> {
            notifyObservers(rawValue, normalizedValue);
        });
    }

    /**
     * Stores the new values before any callback runs, so get and getRaw inside callbacks see them.
     * Normalized and integer observers fire only when the normalized value changed, raw callbacks
     * only when the raw value changed; both compare doubles exactly.
     */
    private void notifyObservers(double rawValue, double normalizedValue) {
        assert Assertions3.check(isControlSurfaceThread());

        assert Assertions3.check(isInterested());

        assert Assertions3.check(normalizedValue >= 0 && normalizedValue <= 1);

        double oldRawValue = mRawValue;
        double oldNormalizedValue = mNormalizedValue;

        mRawValue = rawValue;
        mNormalizedValue = normalizedValue;

        if (normalizedValue != oldNormalizedValue) {
            if (mObservers != null) {
                for (DoubleValueChangedCallback observer : (List<DoubleValueChangedCallback>) mObservers) {
                    observer.valueChanged(normalizedValue);
                }
            }

            if (mIntegerScaledValueObservers != null) {
                for (IntegerScaledValueObserver observer : (List<IntegerScaledValueObserver>) mIntegerScaledValueObservers) {
                    IntegerValueChangedCallback callback = observer.mCallback;

                    int range = observer.mRange;

                    // Scales and rounds down half a step, then clamps; for range 128, 0.5 gives
                    // round(63.5) = 64, and 1.0 gives 128, clamped to 127.
                    int integerValue = Math.round((float) normalizedValue * range - 0.5f);

                    integerValue = MathUtils.clampInt(integerValue, 0, range - 1);

                    callback.valueChanged(integerValue);
                }
            }
        }

        if (rawValue != oldRawValue) {
            if (mRawValueCallbacks != null) {
                for (DoubleValueChangedCallback callback : (List<DoubleValueChangedCallback>) mRawValueCallbacks) {
                    callback.valueChanged(rawValue);
                }
            }
        }
    }

    /**
     * No-op by default; subclasses may react to touch.
     */
    public void doTouch(boolean isBeingTouched) {
        assert Assertions3.check(isDocumentThread());
    }

    public boolean hasBeenCaught() {
        assert Assertions3.checkWeak(isDocumentThread());

        return mHasBeenCaught;
    }

    /**
     * -1 when no controller position has been recorded.
     */
    public double getLastSetControllerValue() {
        return mLastSetControllerValue;
    }

    /**
     * These overloads receive untyped arguments from the base class and cast them to the ranged
     * types, so any other type fails with ClassCastException.
     */
    @Override
    protected void sendDefaultValue(ValueChangedCallback callback) {
        sendDefaultValue((DoubleValueChangedCallback) callback);
    }

    @Override
    public void addValueObserver(ValueChangedCallback callback) {
        addValueObserver((DoubleValueChangedCallback) callback);
    }

    @Override
    protected void disconnectFromTargetAlways(Object target) {
        disconnectFromTargetAlways((RangedValueTarget) target);
    }

    @Override
    protected void connectToTargetAlways(Object target) {
        connectToTargetAlways((RangedValueTarget) target);
    }

    @Override
    public void disconnectFromTarget(Object target) {
        disconnectFromTarget((RangedValueTarget) target);
    }

    @Override
    public void connectToTarget(Object target) {
        connectToTarget((RangedValueTarget) target);
    }

}
