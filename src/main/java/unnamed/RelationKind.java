package unnamed;

/**
 * How a module relates to another module it refers to.
 */
public enum RelationKind {
    NORMAL
}
