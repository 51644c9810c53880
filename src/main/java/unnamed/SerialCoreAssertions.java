/*
 * Assertion helper for base-serial-core. A true condition returns true at once, and a false one
 * goes to the checker.
 */
package unnamed;

public final class SerialCoreAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-serial-core");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-serial-core");

    public static boolean checkSerialCore(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
    
}
