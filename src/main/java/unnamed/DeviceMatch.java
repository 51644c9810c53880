package unnamed;

import com.drarovan.flt.document.core.master.device.LabeledDevice;

/**
 * A device found by a match source, with the index of the parameter it matched at; the device is
 * null when nothing matched.
 */
public class DeviceMatch {

    private final LabeledDevice device;
    private final int index;

    public DeviceMatch(final LabeledDevice device, final int index) {
        this.device = device;
        this.index = index;
    }

    public LabeledDevice getDevice() {
        return device;
    }

    public int getIndex() {
        return index;
    }
}
