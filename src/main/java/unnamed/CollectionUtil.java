package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceEntry;

import java.util.List;

/**
 * Reports whether every device entry in a list is enabled. An empty list yields true, and any
 * element that is not a DeviceEntry throws ClassCastException.
 */
public final class CollectionUtil {
    public static boolean allEnabled(final List devices) {
        for (final DeviceEntry dev : (List<DeviceEntry>) devices) {
            if (!dev.isEnabled())
                return false;
        }
        return true;
    }
}
