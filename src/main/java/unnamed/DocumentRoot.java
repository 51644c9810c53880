package unnamed;

/**
 * The root of a document, which formats, parameterizes, gives access to and is the track target
 * of the document's values.
 */
public abstract class DocumentRoot extends AbstractDocumentRoot
        implements RootFormatter, RootParameter, ValueAccess, TrackTarget, com.drarovan.ramona.core.ObjectGroup, com.drarovan.ramona.core.ObjectInstance {
    protected DocumentRoot() {
    }
}
