package unnamed;

import com.drarovan.flt.document.core.master.device.ModulatableDevice;

/**
 * Caches the index of devices in their chain.
 */
public interface DeviceIndexCache {

    int getIndexOf(ModulatableDevice device);
}
