package com.drarovan.flt.library.metadata.master;
/**
 * The metadata of one plug-in inside a plug-in bundle.
 */
public interface WrappedPluginMetadata extends PluginMetadata {

    /** The bundle the plug-in is in. */
    PluginBundleMetadata getBundle();
}
