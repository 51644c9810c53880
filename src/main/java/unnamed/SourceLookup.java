package unnamed;

/**
 * Resolves the id of a match source.
 */
public final class SourceLookup {

    private SourceLookup() {
    }

    /** Whether the id names a source: an id that is there and not empty. */
    public static boolean resolve(final Object sourceId) {
        return sourceId != null && !String.valueOf(sourceId).isEmpty();
    }
}
