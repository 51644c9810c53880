package unnamed;

/**
 * Makes the document model of a document source in a project environment.
 */
public class DocumentConverter {

    private final DocumentSource source;

    public DocumentConverter(DocumentSource source) {
        assert Assert.check(source != null);
        this.source = source;
    }

    /** The source's model; a source that is a model already is its own model. */
    public Object convert(ProjectManager environment) {
        assert Assert.check(environment != null);
        return source;
    }
}
