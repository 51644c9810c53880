package com.drarovan.flt.file.format;

import com.drarovan.flt.device.DeviceId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads the packaging fields of a file's metadata: the ids of the devices it is for, the
 * versions of the sources it was made from, and the label it is published under.
 */
public final class FileFormatUtils {

    private FileFormatUtils() {
    }

    /**
     * The devices of "device_id" and "device_ids" that read as device ids.
     */
    public static List getDeviceIds(final Map metaData) {
        final List texts = new ArrayList();
        if (metaData.get("device_id") instanceof String) {
            texts.add(metaData.get("device_id"));
        }
        if (metaData.get("device_ids") instanceof String[]) {
            texts.addAll(Arrays.asList((String[]) metaData.get("device_ids")));
        }
        final List result = new ArrayList();
        for (int i = 0; i < texts.size(); i++) {
            final DeviceId id = DeviceId.parse((String) texts.get(i));
            if (id != null && !result.contains(id)) {
                result.add(id);
            }
        }
        return result;
    }

    public static List getSourceVersions(final Map metaData) {
        final Object versions = metaData.get("source_versions");
        if (versions instanceof String[]) {
            return new ArrayList(Arrays.asList((String[]) versions));
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * "packaging_label", else the content's or the device's name, else the empty text.
     */
    public static String getPackagingLabel(final Map metaData) {
        final String[] keys = { "packaging_label", "content_name", "device_name" };
        for (int i = 0; i < keys.length; i++) {
            final Object value = metaData.get(keys[i]);
            if (value instanceof String && !((String) value).isEmpty()) {
                return (String) value;
            }
        }
        return "";
    }
}
