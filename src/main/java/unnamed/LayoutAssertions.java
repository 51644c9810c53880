/*
 * Assertion helper for base-layout. A true condition returns true at once, and a false one is
 * passed to the checker.
 */
package unnamed;

public final class LayoutAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-layout");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-layout");

    public static boolean checkLayout(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
