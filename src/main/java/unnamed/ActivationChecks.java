/*
 * Each of the three require variants returns true at once when its condition holds. Otherwise it
 * returns the result of the module logger's MAJOR-level check, called with false, an empty message
 * and a tag string that differs per method.
 */
package unnamed;

/**
 * Collection of assertions for "base-activation".
 */
public final class ActivationChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("morgan", LogLevel.MAJOR, expr, "");
    }
    public static boolean requireOther(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    public static boolean requireThird(boolean expr) {
        return expr || logger.check("taylor", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-activation");
    public static final FeatureToggles feature = FeatureToggles.named("base-activation");
}
