package unnamed;

/**
 * Assertion helpers of the test runner's client connections, reported under the "dev-a" tag.
 */
public final class TestClientChecks {
    public static final FeatureToggles LOG = FeatureToggles.of("base-test-client");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-test-client");

    private TestClientChecks() {
    }

    public static boolean checkTestClient(final boolean expr) {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
}
