/*
 * require returns true for a true condition and never calls the logger then. A false condition
 * returns the MAJOR-level check result.
 */
package unnamed;

/**
 * Collection of assertions for "base-vfs-apache-http".
 */
public final class VfsApacheHttpChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-vfs-apache-http");
    public static final FeatureToggles feature = FeatureToggles.named("base-vfs-apache-http");
}
