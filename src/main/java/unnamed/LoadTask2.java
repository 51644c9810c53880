package unnamed;

import com.drarovan.ramona.core.ProcessorLookup;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Hands requests to a processor lookup once they have waited a delay; a request submitted while
 * another still waits replaces it, so a burst of requests runs only its last one.
 */
public class LoadTask2 {
    private static final Timer TIMER = new Timer("Load task", true);

    private final ProcessorLookup lookup;
    private final long delayMillis;
    private TimerTask pending;
    private boolean running;

    public LoadTask2(final ProcessorLookup lookup, final int delayMillis) {
        this.lookup = lookup;
        this.delayMillis = delayMillis;
    }

    public synchronized void submit(final Runnable request) {
        if (pending != null) {
            pending.cancel();
        }
        pending = new TimerTask() {
            @Override
            public void run() {
                synchronized (LoadTask2.this) {
                    if (pending != this) {
                        return;
                    }
                    pending = null;
                    running = true;
                }
                lookup.post(() -> {
                    try {
                        request.run();
                    } finally {
                        synchronized (LoadTask2.this) {
                            running = false;
                        }
                    }
                });
            }
        };
        TIMER.schedule(pending, delayMillis);
    }

    /** Whether a request waits or runs. */
    public synchronized boolean isRunning() {
        return running || pending != null;
    }
}
