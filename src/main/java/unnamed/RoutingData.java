package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The routing of a device chain note source preset.
 */
public class RoutingData extends Group
{
  public RoutingData()
  {
  }
}
