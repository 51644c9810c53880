/*
 * Assertion helper for base-server. A true condition returns true, and a false one goes to the
 * checker.
 */
package unnamed;

public final class ServerAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-server");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-server");

    public static boolean checkServer(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
