package com.drarovan.flt.library.metadata.master;

/**
 * A preset file of a plug-in, naming the devices the preset may be loaded into.
 */
public interface PluginPresetFile extends FileMetadata {

    unnamed.PluginDeviceIds getDeviceIds();
}
