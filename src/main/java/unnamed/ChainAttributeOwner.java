package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Group;

/**
 * The source of a chain container: a model object that owns the attributes the container shows.
 */
public abstract class ChainAttributeOwner extends Group implements SourceElement
{
  protected ChainAttributeOwner()
  {
  }

  /** The document the source belongs to: the nearest one above it, or null. */
  public ProjectDocument getProjectDocument()
  {
    return findAncestor(ProjectDocument.class);
  }
}
