package com.drarovan.flt.prefs;

/**
 * The preferences of a hardware device: the meter source of its level and the range it shows.
 */
public interface DevicePreferences {

    Object getMeterSource();

    Object getRange();

    /** The label the preferences give the device. */
    String getLabelText(unnamed.IndexedDevice device);

    /** The device's setting of the key, or defaultValue when it has none. */
    String getValue(com.drarovan.flt.device.DeviceDescriptor device, String key, String defaultValue);

    /** Whether the preferences hold settings of the device. */
    boolean contains(com.drarovan.flt.device.DeviceDescriptor device);
}
