package unnamed;

/**
 * Names the file a platform file reader reads.
 */
public interface FileLocator {
}
