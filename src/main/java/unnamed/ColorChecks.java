/*
 * Three guards with distinct logger tags. A true condition ends evaluation through || and returns
 * true. A false one returns the module logger's MAJOR-level check result, so the logger always
 * receives false and an empty message.
 */
package unnamed;

/**
 * Collection of assertions for "base-color".
 */
public final class ColorChecks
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
    private static final FeatureFlags logger = FeatureFlags.forModule("base-color");
    public static final FeatureToggles feature = FeatureToggles.named("base-color");
}
