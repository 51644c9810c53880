package unnamed;

/**
 * What a file check expects to exist at a path. Stored by position, so new kinds go at the end.
 */
public enum FileCheckType {
    FILE,
    DIRECTORY,
    FILE_OR_DIRECTORY
}
