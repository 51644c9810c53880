/*
 * Assertion helper for base-serial-json. A true condition returns true at once, and a false one
 * goes to the checker.
 */
package unnamed;

public final class SerialJsonAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-serial-json");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-serial-json");

    public static boolean checkSerialJson(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }

    
}
