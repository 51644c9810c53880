package com.drarovan.flt.document.core.master.device;

import java.util.UUID;

/**
 * A device whose state is saved as a preset: the id it is known by and the version of its state.
 */
public interface PresetDevice {

    /** The id the device's preset state is registered under. */
    UUID computeName();

    int getVersion();
}
