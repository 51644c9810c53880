/*
 * Assertion helper for base-test-client, which also holds a log built on a java.util.logging
 * logger.
 */
package unnamed;

public final class TestClientAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-test-client");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-test-client");
    /** The test client's log. */
    public static final Debug.Log LOG = new Debug.Log(java.util.logging.Logger.getLogger("drarovan.test-client"));
    /**
     * A second name for the same Log object, so both fields refer to one instance.
     */
    public static final Debug.Log LOGGER = LOG;

    public static boolean checkTestClient(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
