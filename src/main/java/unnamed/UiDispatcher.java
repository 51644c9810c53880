package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Work queued for a later turn of the UI thread; the UI thread runs it with runPending.
 */
public final class UiDispatcher {

    private static final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();

    private UiDispatcher() {
    }

    public static void invokeLater(Runnable runnable) {
        pending.add(runnable);
    }

    /** Runs the work queued so far, in order; work queued meanwhile waits for the next turn. */
    public static void runPending() {
        for (int n = pending.size(); n > 0; n--) {
            final Runnable runnable = pending.poll();
            if (runnable == null) {
                return;
            }
            runnable.run();
        }
    }
}
