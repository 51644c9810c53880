/*
 * Assertion helpers for base-platform. A true condition returns true at once, and a false one goes
 * to the base-platform checker, whose answer is returned. The three checkPlatform variants differ
 * only in the first tag they give the checker. check and checkArgument forward to the first two.
 */
package unnamed;

public final class PlatformAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-platform");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-platform");

    public static boolean checkPlatform(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-b", LogLevel.MAJOR, expr, "");
    }
    
    /** The platform files' name for checkPlatform. */
    public static boolean check(final boolean expr)
    {
        return checkPlatform(expr);
    }

    /** The platform files' name for checkPlatformSecondary, used on arguments. */
    public static boolean checkArgument(final boolean expr)
    {
        return checkPlatformSecondary(expr);
    }

    public static boolean checkPlatformSecondary(final boolean expr)
    {
        // Same as checkPlatform but with the tag "dev-c".
        return expr ? true : CHECKER.check("dev-c", LogLevel.MAJOR, expr, "");
    }
    
    public static boolean checkPlatformTertiary(final boolean expr)
    {
        // Same as checkPlatform but with the tag "dev-a".
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
}
