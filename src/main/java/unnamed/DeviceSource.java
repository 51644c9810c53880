package unnamed;

import java.util.Optional;

/**
 * Something a device editor or save dialog can be opened on: it offers the resource source of its
 * device, when the device has one.
 */
public interface DeviceSource
{
  Optional<ResourceSource> getSource();
}
