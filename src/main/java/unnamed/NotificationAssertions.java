/*
 * Assertion helper for base-notifications. A true condition returns true at once, and a false one
 * goes to the checker.
 */
package unnamed;

public final class NotificationAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-notifications");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-notifications");

    public static boolean checkNotifications(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
