package com.drarovan.flt.library.metadata.master;
/**
 * The metadata of a VST2 plug-in: the vendor's id of the plug-in, its version and class.
 */
public interface Vst2PluginMetadata extends PluginMetadata {

    /** The unique id the vendor gave the plug-in. */
    int getVendorId();

    int getPluginVersion();

    /** True when the plug-in file is installed on this machine. */
    boolean isInstalled();

    /** The id of the VST3 class of the same plug-in, or null. */
    String getClassId();
}
