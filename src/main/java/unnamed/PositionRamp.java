/*
 * Scrolls a view of some length across a span from 0 to end. Every position passes through a curve
 * that clamps, steps and rescales it, and that maps values to time when it is a TimelineControl.
 * Movement can come from several sources: direct calls, a speed ticker that accelerates toward a
 * target and carries rounding remainders, a direction ticker that steps once per period, and
 * animated swaps. In automated mode, gestures and ramps to ranges also move it. The length and
 * start hooks update each other under two guard flags, and each scroll is mirrored into
 * positionProperty's cell. Instances come from create, which runs initialize and then setup;
 * moveTo expects a ramp that is not yet consistent and makes the first placement.
 */
package unnamed;

import com.drarovan.base.geom.Interpolation;
import com.drarovan.base.geom.ValueRange;
import java.util.TimerTask;

public class PositionRamp extends AbstractTimelineBase implements Scrollable {
    /**
     * Shapes every position change; replacing it with a TimelineControl turns on automated mode.
     * The curve also supplies speed limits and timer delays.
     */
    private Controllable curve = Controllables.createDefault();
    /**
     * Speeds are in positions per second: onTick multiplies them by elapsed seconds and moves
     * currentSpeed toward targetSpeed under the curve's acceleration limit.
     */
    private double targetSpeed;
    private double currentSpeed;
    /**
     * The amount the clamp cut from the last tick's rounded target, added back on the next tick.
     */
    private long carryOver;
    /**
     * Rounding remainder of the last tick, at most half a position either way.
     */
    private double carryFraction;
    private long lastTickMillis;
    /**
     * Milliseconds between speed-mode ticks.
     */
    private long tickPeriod = 15;
    /**
     * Set by scheduleTicks so that the first tick only resets the carries and records the time.
     */
    private boolean firstTick;
    /**
     * Shared by both timer modes, and running tells them apart: true means the direction ticker,
     * false the speed ticker.
     */
    private TimerTask ticker;
    private boolean running;
    /**
     * True steps forward one tick per period; false steps backward.
     */
    private boolean direction;
    private boolean rampingGesture;
    /**
     * Gesture deltas summed since beginGesture. lastAccumulatedDelta holds the sum at the last
     * change of the curve value, and lastDeltaSign holds the sign of the previous delta.
     */
    private double accumulatedDelta;
    private double lastAccumulatedDelta;
    private boolean lastDeltaSign;
    private double gestureStartValue;
    /**
     * Re-entry guards: each is set while one of onLengthChanged and onStartChanged updates the
     * other side, so that side skips pushing back.
     */
    private boolean syncingFromLoop;
    private boolean syncingFromStart;
    /**
     * Set when the start moves while the length is 0, so that moveTo centres the first view on
     * that start instead of quantizing.
     */
    private boolean cycleHeadAtZero;
    /**
     * Held as fields so that each schedule uses one Runnable per mode.
     */
    private final Runnable tickTask = this::onTick;
    private final Runnable directionTask = this::onDirectionTick;
    /**
     * The running animated scroll, cancelled before any new scrollToFraction move.
     */
    private PendingSwap pendingSwap;
    /**
     * Non-null while toggleSavedPosition holds a place to return to.
     */
    private SavedPosition savedPosition;
    /**
     * Created on the first positionProperty call; until then, scrolls skip mirroring.
     */
    private ValueCell positionValue;

    public static PositionRamp create() {
        // Runs initialize and then setup on a fresh instance, and checks isValid before handing it
        // out.
        PositionRamp scroller = new PositionRamp();
        scroller.initialize();
        scroller.setup();
        assert Checks2.check(scroller.isValid());
        return scroller;
    }

    protected final void initialize() {
        setState(0, 0, 0);
    }

    protected PositionRamp() {
    }

    public boolean isConsistent() {
        // Holds once a first placement has given a positive length; moveTo asserts the opposite.
        return position >= 0 && length > 0;
    }

    /**
     * First placement: the first argument becomes the length and the second becomes the end. In
     * automated mode, the curve value is set without animation from the length as scaled by the
     * curve.
     */
    public void moveTo(long position, long length) {
        assert Checks2.check(!isConsistent());
        assert Checks2.check(length > 0);
        assert Checks2.check(position > 0);
        double headStart = start;
        setLength(position);
        if (isAutomated()) {
            double value = ((TimelineControl) curve).scaleLength(position);
            assert Checks2.check(value > 0.0);
            setAutomatedValue(value, false, false);
        }
        long newPos;
        // Centres on the start as read before the length was set; e.g. start 500 and length 100
        // give position round(500 - 50) = 450.
        if (cycleHeadAtZero) {
            newPos = Math.round(headStart - position / 2.0);
        } else {
            newPos = curve.quantize(position);
        }
        assert Checks2.check(newPos >= 0);
        super.setPosition(newPos);
        assert Checks2.check(this.position >= 0);
        setEnd(length);
        // Listeners hear the new length and end only once position, length and end are all set.
        notifyBoundsChanged(this.length, this.end);
        assert Checks2.check(this.length == position);
        assert Checks2.check(this.end == length);
        assert Checks2.check(isConsistent());
    }

    public void adjustTo(long position, long length) {
        assert Checks2.check(position >= 0);
        assert Checks2.check(length >= 0);
        // On first use of a non-automated ramp, moveTo does the placement. The bounds then already
        // match, so the unchanged branch below only clamps.
        if (!isConsistent() && !isAutomated()) {
            moveTo(position, length);
        }
        assert Checks2.check(this.position >= 0);
        long oldLength = getLength();
        long oldEnd = getEnd();
        setLength(position);
        setEnd(length);
        // Compares the new length with the old one and the new end with the old one.
        boolean changed = position != oldLength || this.end != oldEnd;
        if (changed) {
            // The curve maps the old position from the old bounds into the new ones.
            super.setPosition(curve.rescale(getPosition(), position, length, oldLength, oldEnd));
            notifyBoundsChanged(this.length, this.end);
        } else {
            // Unchanged bounds still re-clamp the position against them.
            super.setPosition(curve.clampPosition(this.position, this.length, this.end));
            // Only notify if automated.
            if (isAutomated()) {
                notifyBoundsChanged(this.length, this.end);
            }
        }
        // Flags are refreshed after both branches so they match the final position.
        updateFlags();
    }

    @Override
    public void setPosition(long position) {
        // Requires a placed ramp; moveBy and moveByWithEase call the base setter directly and skip
        // this check.
        assert Checks2.check(isConsistent());
        super.setPosition(curve.clampPosition(position, this.length, this.end));
        if (positionValue != null) {
            // Mirrors the clamped position, not the requested one, into the cell.
            positionValue.setValue(Long.valueOf(this.position));
        }
    }

    @Override
    protected void onLengthChanged(long length) {
        super.onLengthChanged(length);
        // A zero length clears the centring flag. Otherwise the start follows the new centre; e.g.
        // position 200 and length 100 give 250.
        if (this.length == 0) {
            cycleHeadAtZero = false;
        } else if (!this.syncingFromStart) {
            assert Checks2.check(!syncingFromLoop);
            // The flag makes onStartChanged skip its own re-sync if setCenter triggers it, so the
            // two hooks do not loop.
            this.syncingFromLoop = true;
            this.setCenter(Math.round(this.position + this.length / 2.0));
            this.syncingFromLoop = false;
        }
        this.updateFlags();
        // The curve is told of the position after every length change, including a zero length.
        this.curve.notifyMoved(this.position);
    }

    private void updateFlags() {
        // There is room while the view is shorter than the span; e.g. position 0, length 100 and
        // end 300 allow forward steps but not back.
        setHasRoom(this.length < this.end);
        setCanStepBack(this.position > 0);
        setCanStepForward(this.position + this.length < this.end);
    }

    @Override
    protected void onStartChanged(long position) {
        super.onStartChanged(position);
        // With no length yet, only remember that the start moved; moveTo will centre on it.
        if (this.length == 0) {
            this.cycleHeadAtZero = true;
        } else if (!this.syncingFromLoop) {
            assert Checks2.check(!this.syncingFromStart);
            this.syncingFromStart = true;
            // Puts the start at the view's middle; e.g. start 500 with length 100 gives position
            // 450.
            this.setPosition(Math.round(this.start - (double) this.length / 2.0));
            this.syncingFromStart = false;
        }
    }

    /**
     * The scroll position as a value that can be bound: a position set on it scrolls there, and
     * each scroll sets it.
     */
    public ValueCell positionProperty() {
        if (positionValue == null) {
            positionValue = new ValueCell(Long.valueOf(position));
            positionValue.addListener(event -> {
                Object value = positionValue.getValue();
                // Non-numbers are ignored, and the equality test ends the echo: setPosition writes
                // the clamped position back into the cell, whose listener then finds it equal.
                if (value instanceof Number && ((Number) value).longValue() != position) {
                    setPosition(((Number) value).longValue());
                }
            });
        }
        return positionValue;
    }

    public void shift(long direction) {
        // Clamped by setPosition, so shifting past either edge stops at it.
        setPosition(position + direction);
    }

    public void moveBy(int ticks) {
        // The curve turns a tick count into a new position inside the bounds. The cell mirror is
        // updated by hand because the base setter is used.
        super.setPosition(this.curve.stepPosition(this.position, this.length, this.end, ticks));
        if (positionValue != null) {
            positionValue.setValue(Long.valueOf(this.position));
        }
    }

    public void moveByWithEase(int ticks, boolean eased, double amount) {
        // Like moveBy, but with the curve's eased step of the given amount.
        super.setPosition(this.curve.stepPositionEased(this.position, this.length, this.end, ticks, eased, amount));
        if (positionValue != null) {
            positionValue.setValue(Long.valueOf(this.position));
        }
    }

    public void scrollToFraction(long start, long end, float fraction, boolean animate) {
        assert Checks2.check(fraction == -1.0f || fraction >= 0.0f && fraction <= 1.0f);
        long target;
        if (this.canScroll()) {
            boolean needMove = false;
            // A fraction of -1 means only make the item visible with a margin of 3. E.g. position
            // 100, length 50, start 140 and end 20 overflow the bottom (160 > 150), so the target
            // is 140 + 3 - 30 = 113, showing 113..163. An item already inside causes no move.
            if (fraction == -1.0f) {
                int margin = 3;
                if (start < this.position) {
                    target = start - margin;
                    needMove = true;
                } else if (start + end > this.position + this.length) {
                    target = start + margin - (this.length - end);
                    needMove = true;
                } else {
                    target = 0L;
                }
            } else {
                assert Checks2.check(fraction >= 0.0f && fraction <= 1.0f);
                // Places the item at that fraction of the free space. Length 50, end 20, start 140
                // and fraction 0.5 give 140 - 15 = 125, centring 140..160 in 125..175; a fraction
                // of 0 puts it at the top, 1 at the bottom.
                target = start - Math.round((double) (this.length - end) * fraction);
                needMove = true;
            }
            if (needMove) {
                if (animate) {
                    // Any pending swap is cancelled first, so only the newest animation keeps
                    // driving the position.
                    cancelSwap();
                    this.pendingSwap = PendingSwap.create(this, this.position, target);
                    this.pendingSwap.start();
                } else {
                    cancelSwap();
                    // An immediate move is clamped by setPosition.
                    this.setPosition(target);
                }
            }
        }
    }

    private void cancelSwap() {
        if (this.pendingSwap != null) {
            this.pendingSwap.cancel();
            this.pendingSwap = null;
        }
    }

    public void setSpeed(double speed) {
        assert Checks2.check(speed != Double.NaN);
        assert Checks2.check(speed != Double.POSITIVE_INFINITY);
        assert Checks2.check(speed != Double.NEGATIVE_INFINITY);
        // With no ticker, only a non-zero speed on a scrollable view starts the speed ticker. With
        // a ticker of either mode, only the target changes, so a speed of 0 lets onTick slow down
        // and stop.
        if (this.ticker == null) {
            if (speed != 0.0 && this.canScroll()) {
                this.targetSpeed = speed;
                this.scheduleTicks();
            }
        } else {
            this.targetSpeed = speed;
        }
    }

    public double maxDistanceAtSpeed(double outerLimit, double innerLimit) {
        assert Checks2.check(outerLimit >= 0.0);
        assert Checks2.check(innerLimit > 0.0);
        // Speed is capped by both the caller's limit and the curve's maximum.
        double speed = Math.min(innerLimit, this.curve.maxSpeed());
        long maxRangeSpeed;
        if (this.isAutomated()) {
            // The span covers the view and the times of the curve's minimum and maximum values,
            // whichever reach further.
            TimelineControl mappedCurve = (TimelineControl) this.getCurve();
            long lower = (long) mappedCurve.valueToTime(mappedCurve.getMinimum(), 0.0);
            lower = Math.min(this.position, lower);
            long upper = (long) mappedCurve.valueToTime(mappedCurve.getMaximum(), 0.0);
            maxRangeSpeed = Math.max(this.position + this.length, upper) - lower;
            assert Checks2.check(maxRangeSpeed > 0);
        } else {
            maxRangeSpeed = this.end;
        }
        // The curve combines the limits, the view length and the span into the distance.
        return this.curve.limitSpeed(outerLimit, speed, this.length, maxRangeSpeed);
    }

    public void toggle() {
        // A speed ticker is slowed to rest through setSpeed(0); a direction ticker stops at once
        // and clears running.
        if (this.isTicking()) {
            this.setSpeed(0.0);
        } else if (this.isRunning()) {
            this.cancelTicks();
            this.running = false;
        }
    }

    public boolean isRunning() {
        return this.running;
    }

    public void start(boolean direction) {
        // A speed ticker is dropped at once with its speed zeroed. A direction ticker going the
        // other way is stopped through toggle, and one going the same way is left running.
        if (this.isTicking()) {
            this.cancelTicks();
            this.currentSpeed = 0.0;
        } else if (this.isRunning() && this.direction != direction) {
            this.toggle();
        }
        if (!this.isRunning()) {
            assert Checks2.check(this.ticker == null);
            this.running = true;
            this.direction = direction;
            // Repeats directionTask after the curve's initial delay, once every curve period.
            this.ticker = AppContext.getInstance().schedule(this.directionTask, this.curve.getInitialDelay(), this.curve.getPeriod());
        }
    }

    public boolean isTicking() {
        // Speed mode: a ticker exists, but it is not the direction one.
        return this.ticker != null && !this.running;
    }

    public Controllable getCurve() {
        return this.curve;
    }

    public void setCurve(Controllable curve) {
        // Swapping a TimelineControl in or out changes isAutomated and the preconditions of every
        // automated method.
        this.curve = curve;
    }

    public boolean applyAutomation(ClipboardContent clipboard) {
        assert Checks2.check(clipboard != null);
        return this.curve.applyAutomation(clipboard);
    }

    public boolean isAutomated() {
        return this.curve instanceof TimelineControl;
    }

    public boolean isLoopable() {
        return this.isAutomated() && ((TimelineControl) this.curve).isLooping();
    }

    public boolean isRampingGesture() {
        return this.rampingGesture;
    }

    public void beginGesture() {
        assert Checks2.check(this.isAutomated());
        assert Checks2.check(!this.isRampingGesture());
        this.accumulatedDelta = 0.0;
        this.lastAccumulatedDelta = 0.0;
        this.lastDeltaSign = true;
        // Records the curve value at the start; each continueGesture computes from it and the
        // summed deltas, not from the previous step.
        this.gestureStartValue = ((TimelineControl) this.curve).getValue();
        this.rampingGesture = true;
    }

    public void continueGesture(double delta) {
        assert Checks2.check(this.isAutomated());
        assert Checks2.check(this.isRampingGesture());
        boolean deltaSign = delta >= 0.0;
        // On a change of direction, any delta accumulated since the value last moved is dropped.
        // With a sum of 10 and the value last changing at 6, the sum restarts from 6, so the
        // reversal responds at once.
        if (deltaSign != this.lastDeltaSign) {
            this.accumulatedDelta = this.lastAccumulatedDelta;
        }
        this.lastDeltaSign = deltaSign;
        TimelineControl mappedCurve = (TimelineControl) this.curve;
        double currentValue = mappedCurve.getValue();
        this.accumulatedDelta += delta;
        boolean reversed = AppContext.getInstance().isReversed();
        // The app's reversed setting flips the sign of the sum.
        double newValue = mappedCurve.valueAfterDelta(this.gestureStartValue, reversed ? -this.accumulatedDelta : this.accumulatedDelta, this.length);
        mappedCurve.setValue(newValue, this.length, true);
        // The sum counts as effective only when setValue actually changed the value.
        if (mappedCurve.getValue() != currentValue) {
            this.lastAccumulatedDelta = this.accumulatedDelta;
        }
    }

    public void endGesture() {
        assert Checks2.check(this.isAutomated());
        assert Checks2.check(this.isRampingGesture());
        this.rampingGesture = false;
    }

    public double getGestureValue() {
        return ((TimelineControl) this.curve).getValue();
    }

    public void setAutomatedValue(double target, boolean current, boolean animate) {
        assert Checks2.check(this.isAutomated());
        TimelineControl mappedCurve = (TimelineControl) this.curve;
        double start = mappedCurve.getValue();
        // Equal values do nothing; animation runs a 0.2 second linear ValueRamp from the current
        // value to the target.
        if (target != start) {
            if (animate) {
                double duration = 0.2;
                ValueRamp ramp = new ValueRamp(this, Interpolation.LINEAR.create(0.0, start, duration, target), duration, current);
                ramp.start();
            } else {
                mappedCurve.setValue(target, this.length, current);
            }
        }
    }

    public void resetToAutomation() {
        assert Checks2.check(this.isAutomated());
        TimelineControl mappedCurve = (TimelineControl) this.curve;
        // Shows the curve's whole content span.
        this.rampToRange(mappedCurve.getContentStart(), mappedCurve.getContentEnd());
    }

    public void moveToRangeStart() {
        assert Checks2.check(isAutomated());
        ValueRange range = ((TimelineControl) curve).getRange();
        if (range != null) {
            rampToRange(range.getStart(), range.getEnd());
        }
    }

    public void snapToRange() {
        assert Checks2.check(isAutomated());
        ValueRange range = ((TimelineControl) curve).getRange();
        // With a non-empty range that is already shown, this toggles back to the whole content;
        // otherwise the range is shown. An empty or missing range shows the content.
        if (range != null && range.getUpper() > range.getLower()) {
            double lower = range.getLower();
            if (isInRange(lower, range.getUpper())) {
                resetToAutomation();
            } else {
                moveToRangeStart();
            }
        } else {
            resetToAutomation();
        }
    }

    public void toggleSavedPosition() {
        assert Checks2.check(isAutomated());
        TimelineControl mappedCurve = (TimelineControl) this.curve;
        // A saved place restores the value first, then the floored position mapped back through
        // the curve, and is then cleared.
        if (this.savedPosition != null) {
            setAutomatedValue(this.savedPosition.value, true, false);
            setPosition((long) Math.floor(mappedCurve.fromPosition(this.savedPosition.position, this.end)));
            this.savedPosition = null;
        } else {
            // Saves the position as the curve maps it, together with the gesture value, then shows
            // the range, or the content if the range is empty or missing.
            double value = this.curve.valueForPosition(this.getPosition(), this.end);
            savedPosition = new SavedPosition(value, getGestureValue());
            ValueRange range = mappedCurve.getRange();
            if (range != null && range.getUpper() > range.getLower()) {
                moveToRange(range);
            } else {
                resetToAutomation();
            }
        }
    }

    public void moveToRange(ValueRange range) {
        rampToRange(range.getStart(), range.getEnd());
    }

    public void rampToRange(double min, double max) {
        assert Checks2.check(isAutomated());
        assert Checks2.check(max > min);
        assert Checks2.check(length > 0);
        // The asserts are repeated as a guard so that, with assertions off, a bad range or a zero
        // length is ignored.
        if (isAutomated() && max > min && length > 0) {
            TimelineControl mappedCurve = (TimelineControl) this.curve;
            // The value comes from the curve's rangeValue for the length and bounds and is set at
            // once. The position follows in a later run, after that value is in place, as the time
            // of min less the breakpoint count.
            double rangeCenter = mappedCurve.rangeValue(length, min, max);
            setAutomatedValue(rangeCenter, true, false);
            AppContext.getInstance().runLater(() -> {
                long position = (long) mappedCurve.valueToTime(min, 0.0) - mappedCurve.getBreakpointCount();
                setPosition(position);
                assert Checks2.check(isInRange(min, max));
            });
        }
    }

    public boolean isInRange(double min, double max) {
        assert Checks2.check(isAutomated());
        assert Checks2.check(max > min);
        assert Checks2.check(length > 0);
        // True only when the curve value equals exactly what rampToRange would set and the
        // position matches the one it would compute.
        if (isAutomated() && max > min && length > 0) {
            TimelineControl mappedCurve = (TimelineControl) this.curve;
            double rangeCenter = mappedCurve.rangeValue(length, min, max);
            double currentValue = mappedCurve.getValue();
            if (rangeCenter == currentValue) {
                long position = (long) mappedCurve.valueToTime(min, 0.0) - mappedCurve.getBreakpointCount();
                return position == this.position;
            }
        }
        return false;
    }

    public void stepBy(int steps, double baseline) {
        assert Checks2.check(isAutomated());
        TimelineControl mappedCurve = (TimelineControl) this.curve;
        // The point at baseline within the view is converted to a curve position before the value
        // changes. Once the new value applies, it is placed back at the same baseline, so the step
        // keeps that point still.
        double curPos = toPosition(this.position + baseline);
        mappedCurve.setValue(mappedCurve.stepIndex(steps, this.length), this.length, true);
        AppContext.getInstance().runLater(() -> {
            setPosition(Math.round(mappedCurve.valueToTime(curPos, 0.0) - baseline));
        });
    }

    public void stepByScaled(int steps, double baseline) {
        assert Checks2.check(isAutomated());
        TimelineControl mappedCurve = (TimelineControl) this.curve;
        double curPos = toPosition(this.position + baseline);
        // Same as stepBy, but with the curve's offsetIndex instead of stepIndex.
        mappedCurve.setValue(mappedCurve.offsetIndex(steps, this.length), this.length, true);
        AppContext.getInstance().runLater(() -> {
            setPosition(Math.round(mappedCurve.valueToTime(curPos, 0.0) - baseline));
        });
    }

    public void stepHalfLength(int direction) {
        // Uses half the length as the baseline, so the middle of the view stays put; this is
        // integer division, e.g. 101 gives 50.
        this.stepByScaled(direction, this.length / 2L);
    }

    public double toPosition(double value) {
        return this.curve.toPosition(value, this.getEnd());
    }

    public double fromPosition(double position) {
        return this.curve.fromPosition(position, this.getEnd());
    }

    public double getMinimum() {
        return this.curve.getMinimum();
    }

    public double getMaximum() {
        return this.curve.getMaximum();
    }

    public int getBreakpointCount() {
        return ((TimelineControl) this.curve).getBreakpointCount();
    }

    public int getBreakpointIndex() {
        return ((TimelineControl) this.curve).getBreakpointIndex();
    }

    private void onTick() {
        // A run queued before cancelTicks does nothing.
        if (this.ticker == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // The first tick only resets the carries; lastTickMillis is set below either way.
        if (this.firstTick) {
            this.carryOver = 0L;
            this.carryFraction = 0.0;
            this.firstTick = false;
        } else {
            float elapsedTime = (float) (now - this.lastTickMillis) / 1000.0f;
            if (elapsedTime > 0.0f) {
                if (this.currentSpeed != this.targetSpeed) {
                    // Working in the direction of the current speed, required is the change per
                    // second needed to reach the target in this tick, and the curve caps it. From
                    // 0 toward 100 over 0.015 s, required is about 6667; an allowed 2000 gives a
                    // new speed of 30.
                    int sign = this.currentSpeed >= 0.0 ? 1 : -1;
                    double start = this.currentSpeed * (double) sign;
                    double end = this.targetSpeed * (double) sign;
                    double required = (end - start) / (double) elapsedTime;
                    double actual = this.curve.limitAcceleration(start, end, required);
                    assert Checks2.check(Math.abs(actual) <= Math.abs(required));
                    this.currentSpeed += actual * (double) elapsedTime * (double) sign;
                }
                double posDelta = this.currentSpeed * (double) elapsedTime;
                // the rounding remainder is carried into the next tick
                double exactPos = (double) this.position + posDelta + (double) this.carryOver + this.carryFraction;
                // From position 100 at speed 30 over 0.015 s, exact is 100.45, which rounds to 100
                // with 0.45 carried; the next such tick reaches 100.9 and moves to 101.
                long newPosF = Math.round(exactPos);
                this.carryFraction = exactPos - (double) newPosF;
                this.setPosition(newPosF);
                // Whatever the clamp cut off is kept for the next tick.
                this.carryOver = newPosF - this.position;
                // Stops when coasting near zero toward a zero target, or when reaching the start
                // or end of the span while moving toward it.
                if (Math.abs(this.currentSpeed) < 0.1 && this.targetSpeed == 0.0
                        || this.position <= 0L && this.currentSpeed < 0.0
                        || this.position + this.length >= this.end && this.currentSpeed > 0.0) {
                    this.currentSpeed = 0.0;
                    this.cancelTicks();
                }
            }
        }
        this.lastTickMillis = now;
    }

    private void onDirectionTick() {
        if (this.ticker == null) {
            return;
        }
        // One tick forward or back per period, through moveBy.
        this.moveBy(this.direction ? 1 : -1);
    }

    private void scheduleTicks() {
        long initialDelay = this.curve.getInitialDelay();
        assert Checks2.check(this.ticker == null);
        // The first run then only records its time, so elapsed time is not measured from an old
        // timestamp.
        this.firstTick = true;
        this.ticker = AppContext.getInstance().schedule(this.tickTask, initialDelay, this.tickPeriod);
    }

    private void cancelTicks() {
        if (this.ticker != null) {
            this.ticker.cancel();
            // Clearing the field makes pending runs return early and lets setSpeed and start
            // schedule anew; running is left to the caller.
            this.ticker = null;
        }
    }

    @Override
    public void reset() {
        super.reset();
    }
}
