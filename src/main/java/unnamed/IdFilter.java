package unnamed;

/**
 * Chooses which ids a collection of ids takes.
 */
public interface IdFilter {
    boolean accepts(Object id);

    /** Takes every id. */
    static IdFilter any() {
        return id -> true;
    }
}
