package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.device.DeviceReference;

/**
 * No device file is known for a device that was asked for.
 */
public class DeviceNotFoundException extends Exception {

    private final DeviceReference reference;

    public DeviceNotFoundException(DeviceReference reference) {
        super("Device not found: " + reference);
        this.reference = reference;
    }

    public DeviceReference getReference() {
        return reference;
    }
}
