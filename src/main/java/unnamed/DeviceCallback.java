package unnamed;

import com.drarovan.flt.document.core.master.device.AbstractPluginDevice;

/**
 * A callback for the plug-in devices observed under a group.
 */
public interface DeviceCallback {

    /** Called for each plug-in device found under the group. */
    void deviceFound(AbstractPluginDevice device);
}
