/*
 * Assertion helper for base-testing. A true condition returns true, and a false one goes to the
 * checker.
 */
package unnamed;

public final class TestingAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-testing");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-testing");

    public static boolean checkTesting(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
