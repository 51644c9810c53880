package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Value;

/**
 * A device file found by the browser: its path and name, the device's category, its device type
 * and the mask of the further device types it also counts as.
 */
public class DeviceFileResult extends Group implements FileResult {

    String path;
    String name;
    String deviceCategory;
    int additionalDeviceTypesMask;
    Object deviceType;

    public DeviceFileResult() {
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return deviceCategory;
    }

    public int getAdditionalDeviceTypesMask() {
        return additionalDeviceTypesMask;
    }

    /**
     * The device types the file counts as, as bits.
     */
    public int getTypeFlags() {
        return additionalDeviceTypesMask;
    }

    public Value getDeviceType() {
        return (Value) deviceType;
    }
}
