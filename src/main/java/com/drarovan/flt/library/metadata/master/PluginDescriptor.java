package com.drarovan.flt.library.metadata.master;

import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.util.List;

/**
 * One plug-in as a plug-in file describes it. It is the plug-in's metadata as the plug-in stores
 * (Vst2MetadataStore.findByName hands it out as such): its file is the file it was read from, and
 * the id the vendor gave it is its plug-in id.
 */
public interface PluginDescriptor extends MetadataEntry, Vst2PluginMetadata {

    int getPluginId();

    String getVendor();

    /** True when this plug-in is the one to use among those with the same id. */
    boolean isPreferred();

    DeviceRef getDeviceRef();

    LocalFileLocation getLocation();

    List getCategories();

    /**
     * What the plug-in turns its input into, as its extended metadata tells; null when the
     * descriptor carries no such metadata.
     */
    default unnamed.ConversionType getKind() {
        return this instanceof ExtendedPluginMetadata ? ((ExtendedPluginMetadata) this).getDeviceType() : null;
    }

    /** The plug-in's version as its extended metadata tells; null when unknown. */
    default String getVersion() {
        return this instanceof ExtendedPluginMetadata ? ((ExtendedPluginMetadata) this).getVersion() : null;
    }

    /** The file the plug-in was read from, or null for a plug-in not read from a file. */
    @Override
    default java.io.File getFile() {
        final LocalFileLocation location = getLocation();
        return location != null ? location.getFile() : null;
    }

    @Override
    default unnamed.FileType2 getFileType() {
        final java.io.File file = getFile();
        return file != null ? unnamed.FileType2.findByFile(file) : null;
    }

    /** The size of the plug-in's file now, 0 without one. */
    @Override
    default long getFileSize() {
        final java.io.File file = getFile();
        return file != null ? file.length() : 0L;
    }

    /** When the plug-in's file was last changed, 0 without one. */
    @Override
    default long getLastModified() {
        final java.io.File file = getFile();
        return file != null ? file.lastModified() : 0L;
    }

    /** The format data stored with the plug-in: its file's type. */
    @Override
    default Object getFormatInfo() {
        return getFileType();
    }

    /** An instrument when the plug-in is in an instrument category, else an audio effect. */
    @Override
    default unnamed.DeviceType getDeviceType() {
        for (final Object category : getCategories()) {
            if (category != null && category.toString().toLowerCase().contains("instrument")) {
                return unnamed.DeviceType.Kind.NOTE_TO_AUDIO;
            }
        }
        return unnamed.DeviceType.Kind.AUDIO_TO_AUDIO;
    }

    /** The plug-ins the metadata is of: this one. */
    @Override
    default List getPlugins() {
        return java.util.Collections.singletonList(this);
    }

    /** A descriptor keeps nothing open that it read, so there is nothing to let go of. */
    @Override
    default void dispose() {
    }

    /** The id the vendor gave the plug-in: its plug-in id. */
    @Override
    default int getVendorId() {
        return getPluginId();
    }

    /** The leading number of the plug-in's version, 0 when its version is unknown. */
    @Override
    default int getPluginVersion() {
        final String version = getVersion();
        if (version == null) {
            return 0;
        }
        int end = 0;
        while (end < version.length() && Character.isDigit(version.charAt(end))) {
            ++end;
        }
        return end > 0 ? Integer.parseInt(version.substring(0, Math.min(end, 9))) : 0;
    }

    /** Whether the plug-in's file is on this machine. */
    @Override
    default boolean isInstalled() {
        final java.io.File file = getFile();
        return file != null && file.exists();
    }

    /** A plug-in described by its own file knows no VST3 class of the same plug-in. */
    @Override
    default String getClassId() {
        return null;
    }
}
