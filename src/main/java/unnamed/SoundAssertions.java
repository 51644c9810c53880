/*
 * Assertion helpers for base-sound. Each check returns true at once on a true condition and
 * otherwise returns the checker's answer. The three check variants differ only in the tag passed.
 * reportIllegalState always reports its message.
 */
package unnamed;

public final class SoundAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-sound");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-sound");

    public static boolean checkSound(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-c", LogLevel.MAJOR, expr, "");
    }
    
    public static boolean checkSoundSecondary(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
    public static boolean reportIllegalState(final String message)
    {
        // Prefixes the message with "Illegal state: " and passes false, so the checker always sees
        // a failure.
        return CHECKER.check("dev-a", LogLevel.MAJOR, false, "Illegal state: " + message);
    }
    
    public static boolean checkSoundTertiary(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-d", LogLevel.MAJOR, expr, "");
    }
}
