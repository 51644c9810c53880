/*
 * Three guards that differ only in the tag string handed to the logger. Each returns true for a
 * true condition without logging. A false condition returns the result of the module logger's
 * MAJOR-level check with an empty message.
 */
package unnamed;

/**
 * Collection of assertions for "base-extensions-built-in".
 */
public final class BuiltInExtensionsChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("morgan", LogLevel.MAJOR, expr, "");
    }
    public static boolean requireOther(boolean expr) {
        return expr || logger.check("riley", LogLevel.MAJOR, expr, "");
    }
    public static boolean requireThird(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-extensions-built-in");
    public static final FeatureToggles feature = FeatureToggles.named("base-extensions-built-in");
}
