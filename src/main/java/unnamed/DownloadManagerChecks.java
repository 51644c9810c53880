/*
 * require returns true untouched for a true condition; otherwise it returns the logger check's
 * result for false with an empty message.
 */
package unnamed;

/**
 * Collection of assertions for "base-download-manager".
 */
public final class DownloadManagerChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-download-manager");
    public static final FeatureToggles feature = FeatureToggles.named("base-download-manager");
}
