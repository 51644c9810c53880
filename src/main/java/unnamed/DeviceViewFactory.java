package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Descriptor of the device views: it makes the view of a device, a new instance of the device's
 * own class that keeps the values held for the device.
 */
public class DeviceViewFactory extends ItemFactory implements GroupSpec, TreeNodeType, DocumentNodeType, DeviceBounds, DeviceInput
{
  public static final DeviceViewFactory INSTANCE = new DeviceViewFactory();

  private DeviceViewFactory()
  {
    super("device_view", 0);
  }

  public Object create(final Context2 device)
  {
    return copy(device);
  }
}
