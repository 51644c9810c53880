package unnamed;

/**
 * Assertion helpers for the threads tests run on, reported under the "dev-c" tag.
 */
public final class ThreadAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-threading");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-threading");

    private ThreadAssertions() {
    }

    public static boolean assertEventDispatch(final boolean expr) {
        return expr ? true : CHECKER.check("dev-c", LogLevel.MAJOR, expr, "");
    }
}
