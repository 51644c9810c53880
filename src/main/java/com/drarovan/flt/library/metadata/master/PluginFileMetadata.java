package com.drarovan.flt.library.metadata.master;
import java.util.List;

/**
 * The metadata of a plug-in file: the plug-ins it describes, and the errors met reading it.
 * Closing it releases what reading the file kept open.
 */
public interface PluginFileMetadata extends FileMetadata, unnamed.PluginConsumer, PluginMetadata {

    List<PluginDescriptor> getDescriptors();

    List<String> getErrors();

    void close();

    /** Adds a plug-in read from the file. */
    void addPlugin(PluginDescriptor plugin);

    int getPluginCount();

    /** Where the presets of the plug-ins of the file are found. */
    void setPresetLocations(unnamed.PresetLocationSource locations);

    /** The preset locations set for the file, or null when the plug-ins list none. */
    unnamed.PresetLocationSource getPresetLocations();
}
