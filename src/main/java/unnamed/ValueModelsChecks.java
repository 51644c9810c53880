/*
 * Five guards write to the module logger under four tags, and verify delegates to require. Each
 * guard returns true without logging when its condition holds. On failure it returns the
 * MAJOR-level check result, and only requireWithMessage forwards a caller message.
 * requireWithMessage and requireThird share one tag and differ only in that message; all other
 * guards use distinct tags.
 */
package unnamed;

/**
 * Collection of assertions for "base-value-models".
 */
public final class ValueModelsChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("morgan", LogLevel.MAJOR, expr, "");
    }
    /** The plain check, the same as require. */
    public static boolean verify(boolean expr) {
        return require(expr);
    }
    public static boolean requireOther(boolean expr) {
        return expr || logger.check("riley", LogLevel.MAJOR, expr, "");
    }
    public static boolean requireWithMessage(boolean expr, final String message) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, message);
    }
    public static boolean requireThird(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    public static boolean requireFourth(boolean expr) {
        return expr || logger.check("casey", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-value-models");
    public static final FeatureToggles feature = FeatureToggles.named("base-value-models");
}
