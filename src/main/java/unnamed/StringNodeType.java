package unnamed;

/**
 * The type of a string node. It adds no members of its own.
 */
public interface StringNodeType {
}
