package unnamed;

/**
 * The states a match source can be put in.
 */
public final class SourceStates {

    private SourceStates() {
    }

    /** The state of a source that resolves to nothing: not enabled. */
    public static boolean none() {
        return false;
    }
}
