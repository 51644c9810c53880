package unnamed;

/**
 * A document read from a file, holding its content.
 */
public class DocumentHandle {

    private final DocumentContent content;

    public DocumentHandle(DocumentContent content) {
        this.content = content;
    }

    public DocumentContent getContent() {
        return content;
    }
}
