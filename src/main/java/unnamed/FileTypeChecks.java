/*
 * Every guard returns true without logging when its condition holds. Only requireWithMessage
 * forwards a caller-supplied message to the logger; the other two pass an empty one.
 * requireWithMessage and requireOther send the same tag, and require sends a different one.
 */
package unnamed;

/**
 * Collection of assertions for "base-file-type".
 */
public final class FileTypeChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("morgan", LogLevel.MAJOR, expr, "");
    }
    public static boolean requireWithMessage(boolean expr, final String message) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, message);
    }
    public static boolean requireOther(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-file-type");
    public static final FeatureToggles feature = FeatureToggles.named("base-file-type");
}
