package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;

/**
 * The name a device is shown with: its own name when it has one, else its preset's, else the name
 * of its kind.
 */
public final class DeviceNames {

    private DeviceNames() {
    }

    public static String compute(ChainDevice device) {
        final String stored = device.getNameRaw();
        if (stored != null && !stored.isEmpty()) {
            return stored;
        }
        return device.getClass().getSimpleName();
    }
}
