package com.drarovan.flt.prefs;

/**
 * The audio device settings of the preferences: the backend the engine runs on, or none chosen.
 */
public class AudioDeviceSettings {
    private AudioBackend backend;

    public AudioBackend getBackend() {
        return backend;
    }

    public void setBackend(AudioBackend backend) {
        this.backend = backend;
    }
}
