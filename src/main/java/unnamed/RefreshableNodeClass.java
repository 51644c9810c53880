package unnamed;

/**
 * Class of the refreshable nodes.
 */
public interface RefreshableNodeClass {
}
