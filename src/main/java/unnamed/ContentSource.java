package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Something that provides content for a view: the document the content belongs to.
 */
public interface ContentSource {
  ProjectDocument getDocument();
}
