package unnamed;

import java.util.TimerTask;

/**
 * Runs the work last given to it on the main thread once its delay is over; giving it work again
 * before then replaces the pending work.
 */
public class DelayedTask {
    private final long delayMillis;
    private TimerTask pending;

    public DelayedTask(final long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void schedule(final Runnable work) {
        cancel();
        final AppContext app = AppContext.getInstance();
        if (app != null) {
            pending = app.schedule(work, delayMillis);
        } else {
            work.run();
        }
    }

    /** Drops the pending work, if any. */
    public void cancel() {
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
    }
}
