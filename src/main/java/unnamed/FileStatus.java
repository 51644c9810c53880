package unnamed;

/**
 * TODO
 */
public enum FileStatus {
    MISSING;
}
