package unnamed;

/**
 * TODO
 */
public interface FileDescription {
}
