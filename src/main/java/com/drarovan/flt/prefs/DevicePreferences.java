package com.drarovan.flt.prefs;

/**
 * The preferences of a hardware device: the meter source of its level and the range it shows.
 */
public interface DevicePreferences {

    Object getMeterSource();

    Object getRange();

    /** The label the preferences give the device. */
    String getLabelText(unnamed.IndexedDevice device);
}
