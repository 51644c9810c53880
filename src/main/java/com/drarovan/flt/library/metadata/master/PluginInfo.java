package com.drarovan.flt.library.metadata.master;

import java.util.List;

import unnamed.DeviceType;

/**
 * What the library shows of a plug-in: its vendor, kind, channels and slots, and its categories
 * and tags.
 */
public interface PluginInfo extends MetadataEntry, UhePluginMetadata {

    String getVendor();

    DeviceType getDeviceType();

    int getFlags();

    int getChannels();

    int getSlots();

    /** False when the plug-in is bridged or switched off. */
    boolean isEnabled();

    List getCategories();

    List getTags();

    /** True when this plug-in is the one to use among those with the same name. */
    boolean isPreferred();

    /** The product name the vendor gives the plug-in. */
    String getProductName();
}
