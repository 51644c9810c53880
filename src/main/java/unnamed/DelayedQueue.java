package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs the last task posted once no other task has been posted for the delay: a burst of requests
 * is coalesced into its last one.
 */
public class DelayedQueue {

    private final Timer timer;
    private final long delayMillis;
    private TimerTask pending;

    public DelayedQueue(Timer timer, long delayMillis) {
        this.timer = timer;
        this.delayMillis = delayMillis;
    }

    public synchronized void post(final Runnable task) {
        if (pending != null) {
            pending.cancel();
        }
        pending = new TimerTask() {
            @Override
            public void run() {
                synchronized (DelayedQueue.this) {
                    if (pending != this) {
                        return;
                    }
                    pending = null;
                }
                task.run();
            }
        };
        timer.schedule(pending, delayMillis);
    }
}
