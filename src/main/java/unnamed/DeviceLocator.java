package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;

/**
 * Finds a device again inside a chain, such as the third device of some kind, or a device inside a
 * part of another device.
 */
public interface DeviceLocator {

    /** The device in the chain, or null when it is not found. */
    ChainDevice resolve(Object chain);
}
