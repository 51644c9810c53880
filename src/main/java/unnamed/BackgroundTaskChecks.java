/*
 * require short-circuits. A true condition returns true without touching the logger; a false one
 * returns whatever the module logger's MAJOR check reports for it.
 */
package unnamed;

/**
 * Collection of assertions for "base-background-task".
 */
public final class BackgroundTaskChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-background-task");
    public static final FeatureToggles feature = FeatureToggles.named("base-background-task");
}
