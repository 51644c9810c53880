package unnamed;

/**
 * The type of an int node. It adds no members of its own.
 */
public interface IntNodeType {
}
