package unnamed;

import com.drarovan.flt.document.core.master.device.GridItem;

/**
 * The insertion point at a device already in a device container: the place that device
 * covers.
 */
public class DeviceInsertionPoint implements InsertionPoint {

    private final GridItem device;

    protected DeviceInsertionPoint(final GridItem device) {
        this.device = device;
    }

    /** The insertion point at the given device. */
    public static DeviceInsertionPoint forDevice(final GridItem device) {
        return new DeviceInsertionPoint(device);
    }

    /** The device this point stands at. */
    public GridItem getDevice() {
        return device;
    }
}
