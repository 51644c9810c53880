package com.drarovan.flt.library.metadata.master;

import java.io.File;
import java.util.Collections;
import java.util.List;

import unnamed.FileType2;
import unnamed.PresetDeviceType;

/**
 * The metadata a plug-in gives for one of its preset files: the ids of the plug-ins the preset is
 * for, the device type, categories, creator and the presets it holds. It is the preset metadata
 * a metadata key loads for the file (named after the file, for its device type).
 */
public class AppdPresetMetadata extends PresetMetadata implements FileMetadata {

    private final File file;
    private final List<String> ids;
    private final PresetDeviceType deviceType;
    private final List<String> categories;
    private final String creator;
    private final PresetMetadataList presets;
    private final long size;
    private final long lastModified;

    public AppdPresetMetadata(final File file, final List<String> ids, final PresetDeviceType deviceType,
        final List<String> categories, final String creator, final PresetMetadataList presets) {
        super(file.getName(), "", deviceType, new java.util.ArrayList());
        this.file = file;
        this.ids = Collections.unmodifiableList(ids);
        this.deviceType = deviceType;
        this.categories = Collections.unmodifiableList(categories);
        this.creator = creator;
        this.presets = presets;
        this.size = file.length();
        this.lastModified = file.lastModified();
    }

    public File getFile() {
        return file;
    }

    @Override
    public FileType2 getFileType() {
        return FileType2.findByFile(file);
    }

    /** The size of the file when the metadata was read. */
    @Override
    public long getFileSize() {
        return size;
    }

    @Override
    public long getLastModified() {
        return lastModified;
    }

    public List<String> getIds() {
        return ids;
    }

    /** The type of device the presets are for, or null when the plug-in did not say. */
    public PresetDeviceType getPresetDeviceType() {
        return deviceType;
    }

    public List<String> getCategories() {
        return categories;
    }

    public String getCreator() {
        return creator;
    }

    /** The presets of the file, or null when the plug-in listed none. */
    public PresetMetadataList getPresets() {
        return presets;
    }
}
