package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of a plug-in with its extended description: kind, flags, vendor, version, id, categories and tags.
 */
public interface ExtendedPluginMetadata extends ContentMetadata {
    unnamed.ConversionType getDeviceType();

    int getFlags();

    String getVendor();

    String getVersion();

    String getUuid();

    /** Whether the plug-in runs bridged. */
    boolean isEnabled();

    java.util.List getCategories();

    java.util.List getTags();
}
