/*
 * Moves a PositionRamp linearly from one position to another over 0.2 s. start stamps the time,
 * then schedules tick with no delay and a 15 ms period. Each tick sets the interpolated position
 * and cancels itself once done; ticks after cancel return at once.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Scrolls a window from one position to another in a fifth of a second.
 */
public class PendingSwap {
    private static final long PERIOD = 15L;
    private static final double DURATION = 0.2;

    private final PositionRamp ramp;
    private final long from;
    private final long to;
    private long startMillis;
    private TimerTask ticker;

    public static PendingSwap create(PositionRamp ramp, long from, long to) {
        return new PendingSwap(ramp, from, to);
    }

    protected PendingSwap(PositionRamp ramp, long from, long to) {
        this.ramp = ramp;
        this.from = from;
        this.to = to;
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
        // Elapsed 100 ms gives t = 0.1 / 0.2 = 0.5, so a swap from 0 to 1000 sets 500; clamping t
        // to 1 makes the last tick land exactly on to.
        final double t = Math.min(1.0, (System.currentTimeMillis() - startMillis) / 1000.0 / DURATION);
        ramp.setPosition(Math.round(from + (to - from) * t));
        if (t >= 1.0)
            cancel();
    }
}
