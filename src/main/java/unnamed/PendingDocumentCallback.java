package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Work on a document that waits until the document has an engine.
 */
public interface PendingDocumentCallback {

    ProjectDocument getDocument();

    void invoke(ApplicationContext context);
}
