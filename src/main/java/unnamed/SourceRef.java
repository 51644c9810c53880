package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Refers to the source a container shows: a document.
 */
public interface SourceRef extends SourceElement {

    ProjectDocument getProjectDocument();
}
