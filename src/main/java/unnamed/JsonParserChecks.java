/*
 * A true condition returns true without logging; a false one returns the logger check's result for
 * false with an empty message.
 */
package unnamed;

/**
 * Collection of assertions for "base-json-parser".
 */
public final class JsonParserChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-json-parser");
    public static final FeatureToggles feature = FeatureToggles.named("base-json-parser");
}
