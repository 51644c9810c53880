/*
 * Assertion helpers for base-search-core. A true condition passes at once, and a false one goes to
 * the checker.
 */
package unnamed;

public final class SearchCoreAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-search-core");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-search-core");

    public static boolean checkSearchCoreWithMessage(final boolean expr, final String msg)
    {
        // Passes the caller's message to the checker, where checkSearchCore passes an empty one.
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, msg);
    }

    public static boolean checkSearchCore(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
