package unnamed;

import com.drarovan.flt.device.NativeDeviceId;
import com.drarovan.flt.document.core.master.device.DeviceNode;

/**
 * What is saved as a device's defaults: the id the device's settings are kept under and the
 * device's properties as they are now.
 */
public class DevicePresetData {

    private final NativeDeviceId deviceId;
    private final Object properties;

    private DevicePresetData(NativeDeviceId deviceId, Object properties) {
        this.deviceId = deviceId;
        this.properties = properties;
    }

    public static DevicePresetData create(DeviceNode node) {
        assert Assert.check(node != null);
        return new DevicePresetData(node.getChain().getDeviceSettings(), node.getProperties());
    }

    public NativeDeviceId getDeviceId() {
        return deviceId;
    }

    public Object getProperties() {
        return properties;
    }
}
