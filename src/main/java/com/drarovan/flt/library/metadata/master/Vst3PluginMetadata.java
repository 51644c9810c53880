package com.drarovan.flt.library.metadata.master;
/**
 * The metadata of a VST3 plug-in.
 */
public interface Vst3PluginMetadata extends PluginMetadata {
}
