/*
 * Assertion helper for base-pre-processor. A true condition returns true at once, and a false one
 * goes to the checker.
 */
package unnamed;

public final class PreProcessorAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-pre-processor");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-pre-processor");

    public static boolean checkPreProcessor(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
