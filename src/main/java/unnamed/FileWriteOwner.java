package unnamed;

/**
 * TODO
 */
public interface FileWriteOwner {
}
