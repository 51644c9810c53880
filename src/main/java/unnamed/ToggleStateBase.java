package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Reads and writes one toggle state of the groups it is handed.
 */
public abstract class ToggleStateBase
{
  public abstract boolean getState(Group object);

  protected abstract void setState(Group object, boolean value);
}
