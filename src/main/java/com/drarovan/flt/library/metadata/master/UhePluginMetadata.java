package com.drarovan.flt.library.metadata.master;
/**
 * The metadata of a VST3 plug-in whose presets are stored in the vendor's own preset files.
 */
public interface UhePluginMetadata extends Vst3PluginMetadata {
}
