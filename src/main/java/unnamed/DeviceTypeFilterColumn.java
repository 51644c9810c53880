package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A device type column of a browser filter.
 */
public class DeviceTypeFilterColumn extends Group
{
  public DeviceTypeFilterColumn()
  {
  }
}
