/*
 * Declares no check methods; it holds only a private module logger and a public feature toggle.
 */
package unnamed;

/**
 * Collection of assertions for "base-external-diff".
 */
public final class ExternalDiffChecks
{
    private static final FeatureFlags logger = FeatureFlags.forModule("base-external-diff");
    public static final FeatureToggles feature = FeatureToggles.named("base-external-diff");
}
