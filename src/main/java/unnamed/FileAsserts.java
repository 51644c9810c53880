package unnamed;

/**
 * Assertion helpers of file attributes, reported under the "dev-b" tag.
 */
public final class FileAsserts {
    public static final FeatureToggles TAG = FeatureToggles.of("base-file");
    private static final FeatureFlags CHECKER = FeatureFlags.of("base-file");

    private FileAsserts() {
    }

    public static boolean check(final boolean expr) {
        return expr ? true : CHECKER.check("dev-b", LogLevel.MAJOR, expr, "");
    }
}
