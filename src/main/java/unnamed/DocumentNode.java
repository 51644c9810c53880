package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A node of a loaded document: the model that files read into and write from, and that views
 * attach to. Groups carry it; it finds the document it belongs to and the components attached
 * along its ancestors.
 */
public interface DocumentNode
{
  <T> T lookup(Class<T> type);

  <T> T getComponent(Class<T> type);

  /** The node above this one in the model tree, or null at the root. */
  com.drarovan.ramona.core.ModelNode getParent();

  /** The document this node belongs to: its outermost document-node ancestor, else itself. */
  default DocumentNode getDocument()
  {
    DocumentNode root = this;
    for (com.drarovan.ramona.core.ModelNode g = getParent(); g != null; g = g.getParent()) {
      if (g instanceof DocumentNode) {
        root = (DocumentNode) g;
      }
    }
    return root;
  }

  /** The schema of the document: the type of its root node. */
  default Object getSchema()
  {
    final DocumentNode root = getDocument();
    return root instanceof Group ? ((Group) root).getType() : null;
  }

  /** The first component of the given type attached to this node or one of its ancestors. */
  default <T> T findComponent(final Class<T> type)
  {
    final T own = getComponent(type);
    if (own != null) {
      return own;
    }
    for (com.drarovan.ramona.core.ModelNode g = getParent(); g != null; g = g.getParent()) {
      final T found = g instanceof Group ? ((Group) g).getComponent(type) : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
