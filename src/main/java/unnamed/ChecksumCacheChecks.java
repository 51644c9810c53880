/*
 * When the condition is true, require returns true with no logging. When it is false, require
 * returns the result of logger.check with false and an empty message.
 */
package unnamed;

/**
 * Collection of assertions for "base-checksum-cache".
 */
public final class ChecksumCacheChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-checksum-cache");
    public static final FeatureToggles feature = FeatureToggles.named("base-checksum-cache");
}
