/*
 * require returns true immediately for a true condition; only a false condition reaches the
 * MAJOR-level logger check, whose result is returned.
 */
package unnamed;

/**
 * Collection of assertions for "base-concurrent".
 */
public final class ConcurrentChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-concurrent");
    public static final FeatureToggles feature = FeatureToggles.named("base-concurrent");
}
