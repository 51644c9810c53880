package unnamed;

/**
 * Assertion helpers of threads that run tasks, reported under the "dev-c" tag, and the handler of
 * the errors those tasks throw.
 */
public final class ThreadingAsserts {
    public static final FeatureToggles TAG = FeatureToggles.of("base-threading");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-threading");

    /**
     * Logs an error that a task threw and that nothing else handles.
     */
    public static final class ErrorHandler {
        public void handle(Throwable t) {
            TAG.error("Unhandled error in task", t);
        }
    }

    public static final ErrorHandler errorHandler = new ErrorHandler();

    private ThreadingAsserts() {
    }

    public static boolean check(final boolean expr) {
        return expr ? true : CHECKER.check("dev-c", LogLevel.MAJOR, expr, "");
    }
}
