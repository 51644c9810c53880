package unnamed;

/**
 * Assertion helpers and log of the search index, reported under the "dev-a" tag.
 */
public final class SearchDebug {
    public static final FeatureToggles TAG = FeatureToggles.of("search-core");
    private static final FeatureFlags CHECKER = FeatureFlags.of("search-core");

    private SearchDebug() {
    }

    public static boolean checkSearchCore(final boolean expr) {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }

    public static boolean checkSearchCoreWithMessage(final boolean expr, final String message) {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, message);
    }
}
