package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Reads and writes one boolean property of the groups it is handed.
 */
public abstract class BooleanPropertyAdapter
{
  public abstract boolean getValue(Group object);

  protected abstract void setValue(Group object, boolean value);
}
