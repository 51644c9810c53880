/*
 * require short-circuits on a true condition. Only a false condition calls the module logger's
 * MAJOR-level check, and require returns that result.
 */
package unnamed;

/**
 * Collection of assertions for "base-json-scanner".
 */
public final class JsonScannerChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-json-scanner");
    public static final FeatureToggles feature = FeatureToggles.named("base-json-scanner");
}
