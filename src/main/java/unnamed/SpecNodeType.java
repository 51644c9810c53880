package unnamed;

/**
 * Type of the spec nodes.
 */
public interface SpecNodeType {
}
