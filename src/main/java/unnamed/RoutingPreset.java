package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A routing preset.
 */
public class RoutingPreset extends Group
{
  public RoutingPreset()
  {
  }
}
