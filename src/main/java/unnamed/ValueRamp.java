/*
 * Drives a PositionRamp from a repeating task. start records the start time and schedules tick
 * every 15 ms. Each tick feeds the elapsed seconds, capped at the duration, to the curve and sets
 * the result as the automated value, and the tick that reaches the duration cancels the task.
 */
package unnamed;

import java.util.TimerTask;
import java.util.function.DoubleUnaryOperator;

/**
 * Moves the timeline value of a scroll window along a curve, over the given seconds.
 */
public class ValueRamp {
    private static final long PERIOD = 15L;

    private final PositionRamp ramp;
    private final DoubleUnaryOperator curve;
    private final double duration;
    private final boolean current;
    private long startMillis;
    private TimerTask ticker;

    public ValueRamp(PositionRamp ramp, DoubleUnaryOperator curve, double duration, boolean current) {
        this.ramp = ramp;
        this.curve = curve;
        this.duration = duration;
        this.current = current;
    }

    public void start() {
        startMillis = System.currentTimeMillis();
        ticker = AppContext.getInstance().schedule(this::tick, 0L, PERIOD);
    }

    public void cancel() {
        if (ticker != null) {
            ticker.cancel();
            ticker = null;
        }
    }

    private void tick() {
        if (ticker == null)
            return;
        // The cap makes the last tick pass exactly the duration to the curve: with a duration of
        // 0.5 and 520 ms elapsed, the curve gets 0.5 and the ramp cancels.
        final double elapsed = Math.min(duration, (System.currentTimeMillis() - startMillis) / 1000.0);
        ramp.setAutomatedValue(curve.applyAsDouble(elapsed), current, false);
        if (elapsed >= duration)
            cancel();
    }
}
