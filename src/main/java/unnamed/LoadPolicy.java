package unnamed;

/**
 * When a metadata index reads its cache file.
 */
public enum LoadPolicy {
    DEFAULT
}
