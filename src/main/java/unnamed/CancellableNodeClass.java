package unnamed;

/**
 * Class of the cancellable nodes.
 */
public interface CancellableNodeClass {
}
