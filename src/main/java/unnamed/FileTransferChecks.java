/*
 * require returns true for a true condition and never logs then. A false condition returns the
 * MAJOR-level logger check's result.
 */
package unnamed;

/**
 * Collection of assertions for "base-file-transfer".
 */
public final class FileTransferChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-file-transfer");
    public static final FeatureToggles feature = FeatureToggles.named("base-file-transfer");
}
