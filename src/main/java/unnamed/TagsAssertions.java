/*
 * Assertion helper for base-tags. A true condition returns true, and a false one goes to the
 * checker.
 */
package unnamed;

public final class TagsAssertions {
    public static final FeatureToggles TAG = FeatureToggles.of("base-tags");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-tags");

    public static boolean checkTags(final boolean expr)
    {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
    
}
