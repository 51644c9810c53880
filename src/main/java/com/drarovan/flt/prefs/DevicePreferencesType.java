package com.drarovan.flt.prefs;

import unnamed.Device2;

/**
 * Element type of the device preference references.
 */
public class DevicePreferencesType extends Device2 {

    public static final DevicePreferencesType INSTANCE = new DevicePreferencesType("device_preferences_type", 0);

    protected DevicePreferencesType(String name, int id) {
        super(name, id);
    }
}
