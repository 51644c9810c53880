package com.drarovan.flt.library.metadata.master;

/**
 * A place a plug-in keeps presets at, as the plug-in host describes it, with the presets found
 * there.
 */
public interface PresetLocation {

    int getPresetCount();
}
