package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * A clipboard content that can take part in a paste session.
 */
public interface PasteHost {

  /** The document the pasted content comes from. */
  ProjectDocument getDocumentOwner();
}
