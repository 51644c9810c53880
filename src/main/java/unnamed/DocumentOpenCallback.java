package unnamed;

/**
 * Told when a document opens, with its controller, or why it could not be opened.
 */
public interface DocumentOpenCallback {

    void opened(DocumentController controller);

    void failed(String reason);
}
