package com.drarovan.flt.library.metadata.master;

/**
 * The plug-ins of one plug-in file.
 */
public interface PluginInfoCollection extends FileMetadata {

    int getPluginCount();

    PluginInfo getPlugin(int index);

    /** The plug-in at the sub path inside the file, or null. */
    PluginInfo findPlugin(String subPath);
}
