package com.drarovan.flt.document.file;

import java.util.Map;

import unnamed.DeviceType;

/**
 * Reads the kind of device a file is for from the file's metadata, where it is written under
 * "device_type"; null when the map has none or an unknown one.
 */
public final class DeviceTypeReader {

    private DeviceTypeReader() {
    }

    public static DeviceType read(Map map) {
        final Object value = map.get("device_type");
        if (value != null) {
            for (DeviceType.Kind type : DeviceType.values()) {
                if (type.name().equalsIgnoreCase(value.toString())) {
                    return type;
                }
            }
        }
        return null;
    }
}
