/*
 * Four guards share one shape and differ only in the tag string passed to the logger, with each of
 * the four tags distinct. A true condition returns true without any call. A false one returns
 * whatever the module logger's MAJOR-level check yields for false with an empty message.
 */
package unnamed;

/**
 * Collection of assertions for "base-control-surface".
 */
public final class ControlSurfaceChecks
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
    public static boolean requireFourth(boolean expr) {
        return expr || logger.check("casey", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-control-surface");
    public static final FeatureToggles feature = FeatureToggles.named("base-control-surface");
}
