package unnamed;

import com.drarovan.ramona.core.Device3;

/**
 * A watch that a section keeps on a device while it is shown: the device and how many levels of
 * its owners the watch follows.
 */
public class DeviceWatch {
    private final Device3 device;
    private final int depth;

    public DeviceWatch(final Device3 device, final int depth) {
        this.device = device;
        this.depth = depth;
    }
}
