/*
 * Static helpers that read device fields out of a metadata map through MetaDataValues: five text
 * fields (device name, creator, comment, content name, category) and the device UUID. Each text
 * reader passes the empty text as its fallback together with two limits. Every reader passes
 * MetaDataValues' exceptions on to the caller.
 */
package com.drarovan.flt.file.format;

import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MetaDataValues;
import com.drarovan.base.serial.file.MissingMetaDataValueException;

import java.util.Map;
import java.util.UUID;

/**
 * Reads the device fields of a device file's metadata; each text field but the UUID may be
 * absent and then reads as empty.
 */
public final class DeviceMetaData {

    private DeviceMetaData() {
    }

    public static String readDeviceName(final Map map)
        throws InvalidMetaDataValueException, MissingMetaDataValueException
    {
        return MetaDataValues.getString(map, "device_name", "", 0, 1024);
    }

    public static String readCreator(final Map map)
        throws InvalidMetaDataValueException, MissingMetaDataValueException
    {
        return MetaDataValues.getString(map, "creator", "", 0, 1024);
    }

    public static String readComment(final Map map)
        throws InvalidMetaDataValueException, MissingMetaDataValueException
    {
        // comment gets the limit 65536, where every other text field here gets 1024.
        return MetaDataValues.getString(map, "comment", "", 0, 65536);
    }

    public static String readContentName(final Map map)
        throws InvalidMetaDataValueException, MissingMetaDataValueException
    {
        return MetaDataValues.getString(map, "content_name", "", 0, 1024);
    }

    public static String readCategory(final Map map)
        throws InvalidMetaDataValueException, MissingMetaDataValueException
    {
        return MetaDataValues.getString(map, "device_category", "", 0, 1024);
    }

    public static UUID readDeviceUuid(final Map map)
        throws InvalidMetaDataValueException, MissingMetaDataValueException
    {
        // Unlike the text readers, this passes no fallback, so the UUID key has no empty default.
        return MetaDataValues.getUuid(map, "device_uuid");
    }
}
