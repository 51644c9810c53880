package unnamed;

/**
 * A request that waits for a document to have a session: it completes once the document is shown.
 */
public interface DeferredCallback extends Request {

    com.drarovan.flt.document.core.iface.ProjectDocument getDocument();

    void complete(Object context);
}
