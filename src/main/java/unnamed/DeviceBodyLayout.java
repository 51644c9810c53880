package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a device panel: the views of the container's devices side by side.
 */
public class DeviceBodyLayout extends StackBox {
  private final List<Object> devices;

  protected DeviceBodyLayout(final List<?> devices) {
    super(true, 0L);
    this.devices = new ArrayList<>(devices);
    for (final Object device : this.devices) {
      add(Renderables.fromNode(device));
    }
  }

  public static DeviceBodyLayout create(final List<?> devices) {
    return new DeviceBodyLayout(devices);
  }

  /** How many devices the body shows. */
  public int getSize() {
    return devices.size();
  }
}
