package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Reads and writes whether the groups it is handed are active.
 */
public abstract class GroupBooleanAccessor
{
  public abstract boolean isGroupActive(Group object);

  protected abstract void setGroupActive(Group object, boolean value);
}
