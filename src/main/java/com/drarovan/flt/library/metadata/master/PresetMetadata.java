/*
 * Holds what the library knows of one preset. loadFile fills it from a preset file's metadata map:
 * the content name and comment go through the constructor, the device name, creator, category and
 * tags go straight into fields, and the file is kept as its location. create instead builds one
 * from the given values and leaves the device name, creator, vendor, category and preset id as
 * empty strings. Tags and Content keep their values in private fields, so only this class can set
 * them.
 */
package com.drarovan.flt.library.metadata.master;

import com.drarovan.flt.file.format.DeviceMetaData;
import com.drarovan.flt.file.format.FloatFileFormat;

import com.drarovan.ramona.core.Group;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.ConversionType;
import unnamed.DeviceType;
import unnamed.PresetDeviceType;

/**
 * The metadata of a preset: its name and description, the device it is for and the kind of device
 * it makes, who made it, its tags, and the track and device presets it holds.
 */
public class PresetMetadata extends Group implements MasterMetadata, unnamed.Metadata, PresetMetadataList, PresetReference {
    private final String name;
    private final String description;
    private final PresetDeviceType targetType;
    private final List entries;
    /**
     * These start out empty rather than null; loadFile then replaces deviceName, creator and
     * category with what the map gives.
     */
    private String deviceName = "";
    private String creator = "";
    private String vendor = "";
    private String category = "";
    private ConversionType kind;
    private ConversionType kind2;
    private DeviceType deviceType;
    private String presetId = "";
    private final Tags tags = new Tags();
    private final Content content = new Content();
    /**
     * The file loadFile read; it stays null for metadata built through create.
     */
    private File location;
    private Object formatInfo;

    protected PresetMetadata(final String name, final String description, final PresetDeviceType targetType,
        final List entries) {
        // Null arguments are replaced, so these four getters never return null: an empty name or
        // description, SAME_AS_DEVICE, and a new empty list.
        this.name = name == null ? "" : name;
        this.description = description == null ? "" : description;
        this.targetType = targetType == null ? PresetDeviceType.SAME_AS_DEVICE : targetType;
        // The caller's list is stored without a copy, so later changes to it show through
        // getEntries.
        this.entries = entries == null ? new ArrayList() : entries;
    }

    public static PresetMetadata create(final String name, final String description, final PresetDeviceType targetType,
        final List entries) {
        return new PresetMetadata(name, description, targetType, entries);
    }

    /** Reads the metadata of a preset file. */
    public static PresetMetadata loadFile(final File file) throws IOException {
        final Map map;
        try {
            map = FloatFileFormat.getInstance().readMetadata(file);
            final PresetMetadata metadata = new PresetMetadata(DeviceMetaData.readContentName(map),
                DeviceMetaData.readComment(map), PresetDeviceType.SAME_AS_DEVICE, new ArrayList());
            metadata.deviceName = DeviceMetaData.readDeviceName(map);
            metadata.creator = DeviceMetaData.readCreator(map);
            metadata.category = DeviceMetaData.readCategory(map);
            // The tags key may hold an array, which is used as is, or one space-separated string.
            // For example, "bass dark" becomes ["bass", "dark"]. An empty string or any other type
            // keeps the empty default.
            final Object tags = map.get("tags");
            if (tags instanceof String[]) {
                metadata.tags.values = (String[]) tags;
            } else if (tags instanceof String && !((String) tags).isEmpty()) {
                metadata.tags.values = ((String) tags).split(" ");
            }
            metadata.location = file;
            return metadata;
        } catch (final IOException e) {
            throw e;
        } catch (final Exception e) {
            // Any other failure while reading or parsing is wrapped, so callers only have to
            // handle IOException.
            throw new IOException("Could not read the preset metadata of " + file, e);
        }
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    /** The title the preset is searched by: its name. */
    public String getQueryTitle() {
        return this.name;
    }

    /** The kind of device the preset makes. */
    public PresetDeviceType getTargetType() {
        return this.targetType;
    }

    public List getEntries() {
        // A read-only view that still reflects changes to the stored list.
        return Collections.unmodifiableList(this.entries);
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getCreator() {
        return this.creator;
    }

    public String getVendor() {
        return this.vendor;
    }

    public String getCategory() {
        return this.category;
    }

    public ConversionType getKind() {
        return this.kind;
    }

    /** The kind of the second device of the preset, such as the one a track preset holds. */
    public ConversionType getKind2() {
        return this.kind2;
    }

    public DeviceType getDeviceType() {
        return this.deviceType;
    }

    public String getPresetId() {
        return this.presetId;
    }

    public Tags getTags() {
        return this.tags;
    }

    public Content getContent() {
        return this.content;
    }

    @Override
    public com.drarovan.flt.document.file.LocalFileLocation getLocation() {
        // A new LocalFileLocation is made on each call from the stored file.
        return this.location != null ? new com.drarovan.flt.document.file.LocalFileLocation(this.location) : null;
    }

    @Override
    public Object getFormatInfo() {
        return this.formatInfo;
    }

    /** The tags of a preset. */
    public static final class Tags {
        /**
         * Starts as an empty array, so getValue returns an empty array rather than null when the
         * file has no tags.
         */
        private String[] values = new String[0];

        public String[] getValue() {
            // Returns a copy, so changing the returned array leaves the preset's tags unchanged.
            return this.values.clone();
        }
    }

    /** The track and device presets a preset holds; either may be null. */
    public static final class Content {
        private TrackPresetMetadata track;
        private DevicePresetMetadata device;

        public TrackPresetMetadata getTrack() {
            return this.track;
        }

        public DevicePresetMetadata getDevice() {
            return this.device;
        }
    }
}
