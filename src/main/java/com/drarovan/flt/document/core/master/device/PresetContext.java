package com.drarovan.flt.document.core.master.device;

import unnamed.PresetRef;

/**
 * What a preset marker is bound to: the library its preset is found in.
 */
public interface PresetContext {

    /** A library of presets, looked up by reference. */
    interface Library {
        Object find(PresetRef ref);
    }

    Library getPresetLibrary();
}
