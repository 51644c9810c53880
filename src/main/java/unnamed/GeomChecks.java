/*
 * Three guards with distinct logger tags. Each returns true for a true condition without calling
 * the logger. A false condition returns the module logger's MAJOR check result, called with false
 * and an empty message.
 */
package unnamed;

/**
 * Collection of assertions for "base-geom".
 */
public final class GeomChecks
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
    private static final FeatureFlags logger = FeatureFlags.forModule("base-geom");
    public static final FeatureToggles feature = FeatureToggles.named("base-geom");
}
