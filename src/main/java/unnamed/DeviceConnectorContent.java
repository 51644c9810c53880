package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The content of a full device connector widget.
 */
public class DeviceConnectorContent extends Group
{
  public DeviceConnectorContent()
  {
  }
}
