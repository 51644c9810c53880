package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventListener;

/**
 * The audio device settings of the preferences: the backend the engine runs on, or none chosen.
 * Listeners hear each time the backend is set.
 */
public class AudioDeviceSettings {
    private AudioBackend backend;
    private final List<EventListener> listeners = new ArrayList<EventListener>();

    public AudioBackend getBackend() {
        return backend;
    }

    public void setBackend(AudioBackend backend) {
        this.backend = backend;
        for (final EventListener listener : new ArrayList<EventListener>(listeners)) {
            listener.eventOccurred(this);
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }
}
