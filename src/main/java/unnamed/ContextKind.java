package unnamed;

/**
 * The kind of context an object lives in. It adds no members of its own.
 */
public interface ContextKind {
}
