package unnamed;

/**
 * Tells whether the caller runs on the application's event thread, where the browser's trees are
 * built. Without a running application every thread counts as the event thread.
 */
public final class ThreadGuard {

    private ThreadGuard() {
    }

    public static boolean isEventThread() {
        final AppContext app = AppContext.getInstance();
        return app == null || app.isEventThread();
    }
}
