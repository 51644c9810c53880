package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.device.DeviceRef;

import unnamed.DeviceType;

/**
 * Metadata of a plug-in file or of one plug-in in it: its name, the kind of device it is and the
 * reference devices of the plug-in are stored with.
 */
public interface PluginMetadata extends FileMetadata, MetadataEntry, MasterMetadata {

    DeviceType getDeviceType();

    DeviceRef getDeviceRef();

    /** The plug-ins the file holds, each a PluginInfo. */
    java.util.List getPlugins();

    /** Lets go of what was read; the metadata is not used afterwards. */
    void dispose();
}
