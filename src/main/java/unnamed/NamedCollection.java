package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A named collection of items.
 */
public class NamedCollection extends Group
{
  public NamedCollection()
  {
  }
}
