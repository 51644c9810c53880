package com.drarovan.flt.document.core.iface;

import com.drarovan.flt.device.DeviceType;

/**
 * A device as an item of a chain: it knows the type of device it is.
 */
public interface DeviceItem {

    DeviceType getDeviceType();
}
