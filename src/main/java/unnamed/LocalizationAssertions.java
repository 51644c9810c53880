/*
 * Assertion helpers for base-localization. A true condition passes at once, and a false one goes
 * to the checker, whose answer is returned.
 */
package unnamed;

public final class LocalizationAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-localization");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-localization");

    public static boolean checkLocalization(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
    public static boolean reportIllegalState(final String message)
    {
        // Always reports, with the message prefixed by "Illegal state: ".
        return CHECKER.check("dev-a", LogLevel.MAJOR, false, "Illegal state: " + message);
    }
}
