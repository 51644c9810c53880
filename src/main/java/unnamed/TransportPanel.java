package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * The transport of a document as a document view shows it, until disposed.
 */
public class TransportPanel {

    private ProjectDocument document;

    public TransportPanel(final ProjectDocument document) {
        this.document = document;
    }

    public ProjectDocument getDocument() {
        return document;
    }

    public void dispose() {
        document = null;
    }
}
