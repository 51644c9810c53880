package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BooleanSetting2;
import unnamed.EventHandler;
import unnamed.EventListener;
import unnamed.SvgIcon;
import unnamed.ValueCell;
import unnamed.ValueChangeEvent;

/**
 * The audio settings of the preferences: the audio systems (driver models) there are and the one
 * chosen, whether the list can be refreshed and how the last refresh went. Listeners hear a change
 * of the chosen system (audio change), of the list (driver change) and each refresh.
 */
public class AudioSettings implements ClipEventCore {
    private final List<AudioSystem> audioSystems = new ArrayList<AudioSystem>();
    private final ValueCell audioSystem = new ValueCell(null);
    private final BooleanSetting2 audioSystemMissing = new BooleanSetting2(true);
    private final BooleanSetting2 refreshAvailable = new BooleanSetting2(true);
    private final SvgIcon refreshStatus = new SvgIcon("");
    private final List<EventHandler> audioChangeListeners = new ArrayList<EventHandler>();
    private final List<EventHandler> driverListeners = new ArrayList<EventHandler>();
    private final List<EventListener> refreshListeners = new ArrayList<EventListener>();

    public AudioSettings() {
        audioSystem.addListener(event -> {
            audioSystemMissing.setBoolValue(audioSystem.getValue() == null);
            // The system chosen is the backend the engine runs on.
            if (getAudioSystem() != null) {
                deviceSettings.setBackend(getAudioSystem().getBackend());
            }
            final ValueChangeEvent change = new ValueChangeEvent(audioSystem.getValue());
            for (final EventHandler l : new ArrayList<EventHandler>(audioChangeListeners)) {
                l.eventOccurred(change);
            }
        });
    }

    /**
     * The audio systems there are, as the audio engine offers them: the one the device settings'
     * backend names is chosen, and the driver listeners hear of the new list.
     */
    public void setAudioSystems(final List<AudioSystem> systems) {
        audioSystems.clear();
        audioSystems.addAll(systems);
        final AudioBackend backend = deviceSettings.getBackend();
        for (final AudioSystem system : systems) {
            if (backend != null && system.getBackend().getIdentifier().equals(backend.getIdentifier())) {
                audioSystem.setValue(system);
            }
        }
        final ValueChangeEvent change = new ValueChangeEvent(driverModels());
        for (final EventHandler l : new ArrayList<EventHandler>(driverListeners)) {
            l.eventOccurred(change);
        }
    }

    /** The chosen audio system, as a value. */
    public ValueCell audioSystemValue() {
        return audioSystem;
    }

    public AudioSystem getAudioSystem() {
        return (AudioSystem) audioSystem.getValue();
    }

    /** The audio systems to choose from. */
    public List<AudioSystem> driverModels() {
        return Collections.unmodifiableList(audioSystems);
    }


    public BooleanSetting2 isAudioSystemMissing() {
        return audioSystemMissing;
    }

    public BooleanSetting2 refreshAvailable() {
        return refreshAvailable;
    }

    /** The outcome of the last refresh, as a text. */
    public SvgIcon refreshStatus() {
        return refreshStatus;
    }

    /** Looks at the audio systems again and tells the refresh listeners. */
    public void refresh() {
        refreshStatus.setValue(audioSystems.size() + " audio systems");
        final ValueChangeEvent change = new ValueChangeEvent(refreshStatus.getValue());
        for (final EventListener l : new ArrayList<EventListener>(refreshListeners)) {
            l.eventOccurred(change);
        }
    }

    public void addAudioChangeListener(EventHandler listener) {
        audioChangeListeners.add(listener);
    }

    public void removeAudioChangeListener(EventHandler listener) {
        audioChangeListeners.remove(listener);
    }

    public void addDriverListener(EventHandler listener) {
        driverListeners.add(listener);
    }

    public void removeDriverListener(EventHandler listener) {
        driverListeners.remove(listener);
    }

    public void addRefreshListener(EventListener listener) {
        refreshListeners.add(listener);
    }

    public void removeRefreshListener(EventListener listener) {
        refreshListeners.remove(listener);
    }

    private final AudioDeviceSettings deviceSettings = new AudioDeviceSettings();
    private ClipRegion region;

    /** The device settings: the backend the engine runs on. */
    public AudioDeviceSettings getDeviceSettings() {
        return deviceSettings;
    }

    /** The settings are the audio session's own event core. */
    @Override
    public ClipEventCore getEventCore() {
        return this;
    }

    /** The configuration of the device the session uses; null while no device is chosen. */
    @Override
    public ClipRegion getRegion() {
        return region;
    }


    /** The audio device of the chosen device configuration; null while none is chosen. */
    public AudioDevice getDevice() {
        return region != null && region.getDevice() instanceof AudioDevice ? (AudioDevice) region.getDevice() : null;
    }
}
