/*
 * Assertion helper for base-serial-binary. A true condition returns true at once, and a false one
 * goes to the checker.
 */
package unnamed;

public final class SerialBinaryAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-serial-binary");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-serial-binary");

    public static boolean checkSerialBinary(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
}
