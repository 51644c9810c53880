/*
 * require returns true for a true condition; for a false one it returns the MAJOR-level logger
 * check's result, called with false.
 */
package unnamed;

/**
 * Collection of assertions for "base-extensions-core".
 */
public final class CoreExtensionsChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-extensions-core");
    public static final FeatureToggles feature = FeatureToggles.named("base-extensions-core");
}
