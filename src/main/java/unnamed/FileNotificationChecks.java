/*
 * Two guards with different logger tags. Each returns true at once for a true condition. On a
 * false one, each returns the module logger's MAJOR-level check result for false with an empty
 * message.
 */
package unnamed;

/**
 * Collection of assertions for "base-file-notification".
 */
public final class FileNotificationChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("riley", LogLevel.MAJOR, expr, "");
    }
    public static boolean requireOther(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-file-notification");
    public static final FeatureToggles feature = FeatureToggles.named("base-file-notification");
}
