package com.drarovan.flt.device;

/**
 * A device as its device file holds it: the type of the device and its own id. A package names
 * each device file it carries by the two (device-ids/type id/id).
 */
public interface DeviceDescription {

    /** The device's type, as its presets and registries know it. */
    Object getTypeId();

    /** The device's own id. */
    Object getId();
}
