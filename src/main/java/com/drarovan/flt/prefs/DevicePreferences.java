package com.drarovan.flt.prefs;

/**
 * The preferences of a hardware device: the meter source of its level and the range it shows. It
 * is a model object: a hardware device selector holds it as a group property of its model.
 */
public abstract class DevicePreferences extends com.drarovan.ramona.core.Group {

    protected DevicePreferences() {
    }

    public abstract Object getMeterSource();

    public abstract Object getRange();

    /** The label the preferences give the device. */
    public abstract String getLabelText(unnamed.IndexedDevice device);

    /** The device's setting of the key, or defaultValue when it has none. */
    public abstract String getValue(com.drarovan.flt.device.DeviceDescriptor device, String key, String defaultValue);

    /** Whether the preferences hold settings of the device. */
    public abstract boolean contains(com.drarovan.flt.device.DeviceDescriptor device);
}
