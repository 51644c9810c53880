package unnamed;

/**
 * A node of a spec.
 */
public interface SpecNode {
}
