package unnamed;

/**
 * Assertion helpers of library metadata, reported under the "dev-a" tag.
 */
public final class MetadataChecks {
    public static final FeatureToggles TAG = FeatureToggles.of("library-metadata");
    private static final FeatureFlags CHECKER = FeatureFlags.of("library-metadata");

    private MetadataChecks() {
    }

    public static boolean isValid(final boolean expr) {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
}
