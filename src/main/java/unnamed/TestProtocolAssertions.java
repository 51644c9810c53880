/*
 * Assertion helpers for base-test-protocol. A true condition passes at once, and a false one goes
 * to the checker.
 */
package unnamed;

public final class TestProtocolAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-test-protocol");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-test-protocol");

    public static boolean checkTestProtocol(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
    public static boolean reportIllegalState(final String message)
    {
        // Always reports, with the message prefixed by "Illegal state: ".
        return CHECKER.check("dev-a", LogLevel.MAJOR, false, "Illegal state: " + message);
    }
    
}
