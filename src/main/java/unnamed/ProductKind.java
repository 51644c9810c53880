package unnamed;

/**
 * Which product an activation is for.
 */
public enum ProductKind {
    DEFAULT
}
