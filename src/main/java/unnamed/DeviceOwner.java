package unnamed;

import java.util.List;

/**
 * An owner of devices, such as a track: it lists the plug-in devices it holds.
 */
public interface DeviceOwner
{
  List getPluginDevices();
}
