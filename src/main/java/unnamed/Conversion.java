package unnamed;

import com.drarovan.flt.device.DeviceTarget;

/**
 * A conversion of a device into another kind of device: its name, and what the device becomes.
 */
public class Conversion {

    private final String name;
    private final DeviceTarget target;

    public Conversion(String name, DeviceTarget target) {
        this.name = name;
        this.target = target;
    }

    public String getName() {
        return name;
    }

    public DeviceTarget getTarget() {
        return target;
    }
}
