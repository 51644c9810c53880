package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import java.io.File;
import java.util.UUID;

/**
 * Gives the files that devices and presets are loaded from.
 */
public interface DeviceFileProvider {

    File getDeviceFile(UUID uuid) throws DeviceNotFoundException;

    String getDeviceSetting(com.drarovan.flt.device.DeviceDescriptor device, String key, String defaultValue);

    boolean hasDeviceSettings(com.drarovan.flt.device.DeviceDescriptor device);
}
