package unnamed;

/**
 * The options a node is created with.
 */
public interface NodeOptions {
}
