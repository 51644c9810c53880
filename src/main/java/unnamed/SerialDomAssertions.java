/*
 * Assertion helper for base-serial-dom. A true condition returns true, and a false one goes to the
 * checker.
 */
package unnamed;

public final class SerialDomAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-serial-dom");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-serial-dom");

    public static boolean checkSerialDom(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
