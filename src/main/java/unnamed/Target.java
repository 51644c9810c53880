package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An object that another object holds under one of its relationships. The holder attaches it with
 * the relationship and itself, and detaches it with two nulls.
 */
public interface Target extends com.drarovan.ramona.core.Context2
{
  void attach(Object relationship, Group owner);

  /** Where this object is held from: the group it is attached to, if it is a group. */
  default Object getSource()
  {
    return this instanceof Group ? ((Group) this).getParent() : null;
  }

  /** What this object stands for as a target: itself. */
  default Object getTarget()
  {
    return this;
  }
}
