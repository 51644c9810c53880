package unnamed;

/**
 * A node that reports its progress.
 */
public interface ProgressNode {
}
