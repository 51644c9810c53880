package unnamed;

/**
 * The application's main thread, as background tasks reach it: whether the caller runs on it, and
 * work posted to run on it. Without a running application the calling thread counts as the main
 * thread.
 */
public final class MainThread {

    private MainThread() {
    }

    public static boolean isCurrent() {
        final AppContext app = AppContext.getInstance();
        return app == null || app.isUiThread();
    }

    /** Queues the work on the main thread, after the work queued before it. */
    public static void post(Runnable work) {
        final AppContext app = AppContext.getInstance();
        if (app == null) {
            work.run();
        } else {
            app.runLater(work);
        }
    }
}
