package com.drarovan.flt.device;

import java.util.UUID;

/**
 * What a conversion turns a device into: a native device, by its id.
 */
public interface DeviceTarget {

    UUID getDeviceId();
}
