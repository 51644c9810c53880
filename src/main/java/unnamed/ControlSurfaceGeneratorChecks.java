/*
 * Because || short-circuits, require consults the module logger only on a false condition, and
 * then returns that check's result with an empty message.
 */
package unnamed;

/**
 * Collection of assertions for "base-control-surface-generator".
 */
public final class ControlSurfaceGeneratorChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-control-surface-generator");
    public static final FeatureToggles feature = FeatureToggles.named("base-control-surface-generator");
}
