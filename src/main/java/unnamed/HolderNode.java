package unnamed;

/**
 * A node that holds something.
 */
public interface HolderNode {
}
