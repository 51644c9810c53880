package com.drarovan.flt.library.metadata.master;

import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * The metadata of a VST2 device that can be inserted: the plug-in, and the file it is loaded from.
 */
public interface Vst2DeviceMetadata extends Vst2PluginMetadata {

    LocalFileLocation toFileLocation();
}
