/*
 * Assertion helpers for base-serial-file. A true condition passes at once, and a false one goes to
 * the checker.
 */
package unnamed;

public final class SerialFileAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-serial-file");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-serial-file");

    public static boolean checkSerialFile(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-c", LogLevel.MAJOR, expr, "");
    }
    
    public static boolean checkSerialFileSecondary(final boolean expr)
    {
        // Differs from checkSerialFile only in the tag it passes, "dev-a" instead of "dev-c".
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
}
