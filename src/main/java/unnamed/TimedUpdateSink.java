package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Hands the updates posted to it (groups of changed sets) to onUpdate once the timeout after each
 * has passed, on the timer's thread.
 */
public abstract class TimedUpdateSink {
    private final Timer timer;
    private final long timeout;

    public TimedUpdateSink(Timer timer, long timeout) {
        this.timer = timer;
        this.timeout = timeout;
    }

    /** Delivers the update to onUpdate after the timeout. */
    public void post(final SetGroup node) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                onUpdate(node);
            }
        }, timeout);
    }

    protected abstract void onUpdate(SetGroup node);
}
