package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Context2;

/**
 * An item a paste targets or carries, such as a clip or a sample point: the document and model
 * node it belongs to, and its position.
 */
public interface ClipItem {

  ProjectDocument getDocument();

  /** The model node of the item. */
  TypedNode getNode();

  /** The root object of the panel or document the item is in. */
  Context2 getRootObject();

  boolean isPlaying();

  double getPosition();

  /** A copy of the item placed at position, on lane, enabled as given. */
  Object copyAt(double position, int lane, boolean enabled);

  /** Whether the item lies inside the project: it belongs to that project's document. */
  default boolean isInProject(Project project) {
    return project != null && getDocument() == (Object) project;
  }

  /** The context the item is in: the root object of its panel or document. */
  default Context2 getContext() {
    return getRootObject();
  }

  /** The parent of the item: the parent of its model node, or null without a node. */
  default Object getParent() {
    final TypedNode node = getNode();
    return node != null ? node.getParent() : null;
  }
}
