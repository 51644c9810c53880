/*
 * A true condition returns true without logging. A false condition returns what the module
 * logger's MAJOR check gives for false and an empty message.
 */
package unnamed;

/**
 * Collection of assertions for "base-deobfuscator".
 */
public final class DeobfuscatorChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-deobfuscator");
    public static final FeatureToggles feature = FeatureToggles.named("base-deobfuscator");
}
