package com.drarovan.flt.library.metadata.master;
import unnamed.PluginFileType;

/**
 * The metadata of a plug-in file that holds one or more plug-ins.
 */
public interface PluginBundleMetadata extends PluginMetadata {

    /** The type of plug-in file, such as VST3. */
    PluginFileType getPluginType();

    int getPluginCount();

    WrappedPluginMetadata getPlugin(int index);
}
