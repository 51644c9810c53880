package unnamed;

/**
 * Type of the patch nodes.
 */
public interface PatchNodeType {
}
