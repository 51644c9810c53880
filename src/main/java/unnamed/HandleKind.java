package unnamed;

/**
 * The kind of a handle. It adds no members of its own.
 */
public interface HandleKind {
}
