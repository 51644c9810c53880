package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.MasterDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps which device each source slot holds; item update tasks bring it up to date.
 */
public class DeviceSlotManager
{
  private final Map<SourceSlot, MasterDevice> devices = new HashMap<>();
  private final Map<SourceSlot, ChainDevice> deviceSlots = new HashMap<>();

  public DeviceSlotManager()
  {
  }

  /** Records that slot of owner now holds device, in deviceSlot when there is one. */
  public static void applyItemUpdate(final DeviceSlotManager owner, final SourceSlot slot, final MasterDevice device,
      final ChainDevice deviceSlot)
  {
    owner.devices.put(slot, device);
    if (deviceSlot != null) {
      owner.deviceSlots.put(slot, deviceSlot);
    } else {
      owner.deviceSlots.remove(slot);
    }
  }

  public MasterDevice getDevice(final SourceSlot slot)
  {
    return devices.get(slot);
  }
}
