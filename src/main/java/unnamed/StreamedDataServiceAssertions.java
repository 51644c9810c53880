/*
 * Assertion helper for base-streamed-data-service. A true condition returns true at once, and a
 * false one goes to the checker.
 */
package unnamed;

public final class StreamedDataServiceAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-streamed-data-service");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-streamed-data-service");

    public static boolean checkStreamedDataService(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
