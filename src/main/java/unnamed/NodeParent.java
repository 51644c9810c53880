package unnamed;

/**
 * The parent a node is created under.
 */
public interface NodeParent {
}
