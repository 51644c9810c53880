package unnamed;

/**
 * A lookup source, as the timeline code reads it.
 */
public interface LookupSource {
    /** The table of the kind under the name, or null when the source has none. */
    LookupTable findLookup(LookupKind kind, String name);
}
