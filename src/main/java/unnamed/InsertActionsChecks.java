/*
 * require logs only when its condition is false and returns true otherwise. fail always calls the
 * logger check with false and prefixes the given message with "Illegal state: ", so fail("x")
 * sends "Illegal state: x".
 */
package unnamed;

/**
 * Collection of assertions for "base-insert-actions".
 */
public final class InsertActionsChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-insert-actions");
    public static final FeatureToggles feature = FeatureToggles.named("base-insert-actions");
    
    public static boolean fail(final String message) {
        return logger.check("jordan", LogLevel.MAJOR, false, "Illegal state: " + message);
    }
}
