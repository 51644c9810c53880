package unnamed;

/**
 * TODO
 */
public abstract class FileFilterNode {
}
