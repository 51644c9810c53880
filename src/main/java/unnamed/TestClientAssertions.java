package unnamed;

/**
 * Assertion helpers for the test client, reported under the "dev-a" tag.
 */
public final class TestClientAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-test-client");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-test-client");

    public static boolean checkTestClient(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
