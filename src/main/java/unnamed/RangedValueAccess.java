package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;

/**
 * The accessors that a model value spanning a start and an end answers: its bounds, and itself
 * as a group and a node with their type descriptors.
 */
public interface RangedValueAccess
{
  int getStart();

  int getEnd();

  Group copyGroup();

  TextContext getGroupType();

  ModelObject copyNode();

  NodeType getNodeType();

  /** The node that owns the value. */
  OwnerNode getOwnerNode();
}
