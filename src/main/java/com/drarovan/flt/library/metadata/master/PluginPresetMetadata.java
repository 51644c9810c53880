package com.drarovan.flt.library.metadata.master;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import com.drarovan.flt.file.format.FileMetadataFields;
import com.drarovan.flt.file.format.FloatFileFormat;

import unnamed.PluginMetadataRegistry;

/**
 * The metadata of a plug-in preset file: what the file's metadata says about the preset and the
 * plug-in it is for.
 */
public class PluginPresetMetadata implements LibraryMetadata {

    private final Map metadata;

    private PluginPresetMetadata(Map metadata) {
        this.metadata = metadata;
    }

    public static PluginPresetMetadata read(File file) throws IOException {
        try {
            return new PluginPresetMetadata(FloatFileFormat.getInstance().readMetadata(file));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Could not read the metadata of " + file, e);
        }
    }

    public PresetInfo getPresetInfo() {
        return new PresetInfo();
    }

    /** What the preset says about itself. */
    public final class PresetInfo {

        /** The plug-in the preset is for, found by the device name in the metadata, or null. */
        public PluginMetadata getPlugin() {
            final String name = FileMetadataFields.getName(metadata);
            return name != null ? (PluginMetadata) PluginMetadataRegistry.resolveMetadataByName(name, null) : null;
        }
    }
}
