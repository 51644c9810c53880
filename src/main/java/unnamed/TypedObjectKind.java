package unnamed;

/**
 * The kind of a typed object. It adds no members of its own.
 */
public interface TypedObjectKind {
}
