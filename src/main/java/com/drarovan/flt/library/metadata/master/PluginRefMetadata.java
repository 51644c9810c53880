package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of a reference to a plug-in by name.
 */
public interface PluginRefMetadata extends ContentMetadata {
    String getName();
}
