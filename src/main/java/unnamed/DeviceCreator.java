package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Creates the content of a new device, from a device context or from an existing device.
 */
public interface DeviceCreator
{
  /** The content created, available once creation is complete. */
  Group getContent();
}
