package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;

/**
 * The accessors that AbstractDeviceValue answers; it is its only implementer.
 */
public interface DeviceValueSpec
{
  int getStart();

  int getEnd();

  Group copyGroup();

  TextContext getGroupType();

  ModelObject copyNode();

  NodeType getNodeType();

  OwnerNode getParent();
}
