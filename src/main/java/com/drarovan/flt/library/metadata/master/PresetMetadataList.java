package com.drarovan.flt.library.metadata.master;

/**
 * The presets of a preset file as the plug-in host lists them: their names, description, the
 * device type they are for, and their entries.
 */
public interface PresetMetadataList {
}
