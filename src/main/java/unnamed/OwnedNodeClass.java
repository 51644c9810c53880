package unnamed;

/**
 * Class of the owned nodes.
 */
public interface OwnedNodeClass {
}
