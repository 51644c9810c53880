package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceElement;

/**
 * A handler of the device elements observed under a group.
 */
public interface DeviceHandler {

    /** Called for each device element found under the group, with the kind it was observed as. */
    void deviceFound(DeviceKind kind, DeviceElement element);
}
