package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Where a document is shown: the area or panel that holds it, and the parent of documents that
 * are created or opened from it.
 */
public interface DocumentHost {
    ProjectDocument getDocument();
}
