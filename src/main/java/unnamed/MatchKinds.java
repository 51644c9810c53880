package unnamed;

/**
 * The kinds of match a file filter node makes.
 */
public final class MatchKinds {

    private MatchKinds() {
    }

    /** A match on the directory a file lies in. */
    public static String directory() {
        return "directory";
    }
}
