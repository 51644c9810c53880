package unnamed;

/**
 * Class of the nodes that report progress.
 */
public interface ProgressNodeClass {
}
