package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A node that names its type definition and returns itself in its node roles.
 */
public interface NodeInterface extends com.drarovan.ramona.core.Context2
{
  Object asNode();

  Device2 getDevice();

  Clip2 getClip();

  default com.drarovan.ramona.core.Context2 asContext()
  {
    return (com.drarovan.ramona.core.Context2) this;
  }

  default TargetNode asTarget()
  {
    return (TargetNode) this;
  }

  /** The node as the root of its tree (no callers; implementers return their root-role instance). */
  default Object asRoot()
  {
    return this;
  }

  default com.drarovan.ramona.core.ObjectGroup asGroup()
  {
    return (com.drarovan.ramona.core.Group) this;
  }

  /** The definition of the node's type: its device type. */
  default Device2 getTypeDefinition()
  {
    return getDevice();
  }

  /** The event properties of the node's type: those its device type declares. */
  default Device2 getEventProperties()
  {
    return getDevice();
  }

  /** The type information of the node: its device type. */
  default Device2 getTypeInfo()
  {
    return getDevice();
  }
}
