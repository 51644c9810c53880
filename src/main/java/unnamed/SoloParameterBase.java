package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Reads and writes whether the groups it is handed are soloed.
 */
public abstract class SoloParameterBase
{
  public abstract boolean isSoloed(Group group);

  protected abstract void setSoloed(Group group, boolean soloed);
}
