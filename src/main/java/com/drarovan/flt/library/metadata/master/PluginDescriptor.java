package com.drarovan.flt.library.metadata.master;

import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.util.List;

/**
 * One plug-in as a plug-in file describes it.
 */
public interface PluginDescriptor extends MetadataEntry {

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
}
