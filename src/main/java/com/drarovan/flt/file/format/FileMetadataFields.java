package com.drarovan.flt.file.format;

import com.drarovan.flt.device.NativeDeviceId;

import com.drarovan.base.serial.file.MetaDataValueException;
import com.drarovan.base.serial.file.MetaDataValues;

import java.util.Map;
import java.util.UUID;

/**
 * Reads the device fields of a file's metadata map, as devices write them: "device_name" and
 * "device_uuid".
 */
public final class FileMetadataFields {

    private FileMetadataFields() {
    }

    /** The device name, or null when the map has none. */
    public static String getName(Map map) {
        final Object name = map.get("device_name");
        return name != null ? name.toString() : null;
    }

    /** The length of a clip file's content in beats ("duration"); missing or negative fails. */
    public static double getDuration(Map map) throws MetaDataValueException {
        return MetaDataValues.getDoubleInRange(map, "duration", 0, Double.MAX_VALUE);
    }

    /** The id of the device the file belongs to, or null when the map has none. */
    public static NativeDeviceId getDeviceId(Map map) {
        final Object uuid = map.get("device_uuid");
        if (uuid instanceof UUID) {
            return new NativeDeviceId((UUID) uuid);
        }
        if (uuid instanceof String && !((String) uuid).isEmpty()) {
            return new NativeDeviceId(UUID.fromString((String) uuid));
        }
        return null;
    }
}
