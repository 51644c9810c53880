package unnamed;

/**
 * A node that can be refreshed.
 */
public interface RefreshableNode {
}
