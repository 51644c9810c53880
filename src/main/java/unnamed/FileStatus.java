package unnamed;

/**
 * Whether a file a document refers to is there.
 */
public enum FileStatus {
    PRESENT, MISSING
}
