/*
 * Assertion helpers for base-test-framework. A true condition returns true at once, and a false
 * one goes to the checker.
 */
package unnamed;

public final class TestFrameworkAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-test-framework");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-test-framework");

    public static boolean checkTestFramework(final boolean expr)
    {
        // Uses the tag "dev-c", unlike the other two checks, which use "dev-a".
        return expr ? true : CHECKER.check("dev-c", LogLevel.MAJOR, expr, "");
    }
    
    public static boolean checkTestFrameworkWithMessage(final boolean expr, final String msg)
    {
        // Passes the caller's message to the checker, whereas the other checks pass an empty one.
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, msg);
    }

    public static boolean checkTestFrameworkSecondary(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
