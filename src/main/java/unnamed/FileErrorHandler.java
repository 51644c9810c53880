package unnamed;

/**
 * Is told of the files that could not be loaded when files are queued for a document.
 */
public interface FileErrorHandler {
}
