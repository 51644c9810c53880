package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Work queued for a later turn of the UI thread; the UI thread runs it with runPending.
 */
public final class UiDispatcher {

    private static final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();

    private UiDispatcher() {
    }

    /** In the running program the application thread runs the work in a later turn; else it waits for runPending. */
    public static void invokeLater(Runnable runnable) {
        final AppContext application = AppContext.getInstance();
        if (application != null) {
            application.runLater(runnable);
        } else {
            pending.add(runnable);
        }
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
