package com.drarovan.flt.prefs;

import unnamed.Assertions3;

/**
 * Tells the user that the audio device could not be opened, with the engine's error text.
 */
public class DeviceError {
    private final String errorText;

    public DeviceError(final String errorText) {
        this.errorText = errorText;
    }

    public void show() {
        Assertions3.log.error("Could not open the audio device: " + errorText);
    }
}
