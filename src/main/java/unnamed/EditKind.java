package unnamed;

/**
 * What a recorded change of a parameter touched.
 */
public enum EditKind {
    VALUE
}
