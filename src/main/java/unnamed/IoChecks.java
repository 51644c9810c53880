/*
 * require returns true for a true condition; a false one returns the MAJOR-level module logger
 * check's result.
 */
package unnamed;

/**
 * Collection of assertions for "base-io".
 */
public final class IoChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-io");
    public static final FeatureToggles feature = FeatureToggles.named("base-io");
}
