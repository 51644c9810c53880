package com.drarovan.flt.library.metadata.master;

/**
 * A reference to the preset a device was loaded from: the metadata of the preset, named by its id.
 */
public interface PresetReference {

    String getPresetId();
}
