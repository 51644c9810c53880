package unnamed;

/**
 * Result of visiting a file or directory.
 */

public enum VisitResult {
    /**
     * Continue visiting.
     */
    CONTINUE,
    /**
     * Stop visiting.
     */
    TERMINATE,
    /**
     * Skip the current directory's contents.
     */
    SKIP_DIRECTORY}
