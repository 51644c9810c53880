/*
 * Three guards with distinct logger tags, plus check, which simply delegates to require and so
 * shares its tag. Every guard returns true for a true condition without logging. On a false one,
 * each returns the module logger's MAJOR-level check result for false with an empty message.
 */
package unnamed;

/**
 * Collection of assertions for "base-util".
 */
public final class UtilChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("morgan", LogLevel.MAJOR, expr, "");
    }
    /** The plain check, the same as require. */
    public static boolean check(boolean expr) {
        return require(expr);
    }
    public static boolean requireOther(boolean expr) {
        return expr || logger.check("riley", LogLevel.MAJOR, expr, "");
    }
    public static boolean requireThird(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-util");
    public static final FeatureToggles feature = FeatureToggles.named("base-util");
}
