package unnamed;

/**
 * How a file filter matches the files of a directory: all of them, none of them, or only some,
 * so that the files must be checked one by one.
 */
public enum DirectoryMatch {
    MATCHES_ALL_FILES_IN_DIRECTORY,
    MATCHES_NO_FILES_IN_DIRECTORY,
    MATCHES_SOME_FILES_IN_DIRECTORY;

    /** The match of filters of which any one must match. */
    public static DirectoryMatch combine(DirectoryMatch a, DirectoryMatch b) {
        if (a == MATCHES_ALL_FILES_IN_DIRECTORY || b == MATCHES_ALL_FILES_IN_DIRECTORY) {
            return MATCHES_ALL_FILES_IN_DIRECTORY;
        }
        if (a == MATCHES_NO_FILES_IN_DIRECTORY && b == MATCHES_NO_FILES_IN_DIRECTORY) {
            return MATCHES_NO_FILES_IN_DIRECTORY;
        }
        return MATCHES_SOME_FILES_IN_DIRECTORY;
    }

    /** The match of filters that must all match. */
    public static DirectoryMatch intersect(DirectoryMatch a, DirectoryMatch b) {
        if (a == MATCHES_NO_FILES_IN_DIRECTORY || b == MATCHES_NO_FILES_IN_DIRECTORY) {
            return MATCHES_NO_FILES_IN_DIRECTORY;
        }
        if (a == MATCHES_ALL_FILES_IN_DIRECTORY && b == MATCHES_ALL_FILES_IN_DIRECTORY) {
            return MATCHES_ALL_FILES_IN_DIRECTORY;
        }
        return MATCHES_SOME_FILES_IN_DIRECTORY;
    }
}
