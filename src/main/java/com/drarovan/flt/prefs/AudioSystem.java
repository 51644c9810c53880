package com.drarovan.flt.prefs;

import unnamed.BooleanSetting2;
import unnamed.CheckBox;
import unnamed.Component;
import unnamed.TextLabel;
import unnamed.VerticalBox;

/**
 * An audio system (driver model) the audio engine can run on, such as a native driver or the
 * dummy system. It is started with a configuration and runs until it is shut down; its status tells
 * whether it runs.
 */
public class AudioSystem {
    private final String identifier;
    private final String name;
    private final boolean realtime;
    private final BooleanSetting2 running = new BooleanSetting2(false);
    private AudioConfiguration configuration;

    public AudioSystem(String identifier, String name, boolean realtime) {
        this.identifier = identifier;
        this.name = name;
        this.realtime = realtime;
    }

    public String getName() {
        return name;
    }

    /** The backend the engine runs on when this system is chosen. */
    public AudioBackend getBackend() {
        return new AudioBackend(identifier, name);
    }

    /** Whether audio is processed in real time on this system. */
    public boolean isRealtime() {
        return realtime;
    }

    /** Adds the controls of the system's settings; the base system has none beyond its status. */
    public void addControls(VerticalBox box) {
        box.add(createStatusLabel());
    }

    /** A check box that shows whether the system runs. */
    public Component createStatusIndicator() {
        final CheckBox box = CheckBox.withText("Running");
        box.setEnabled(false);
        box.checkedProperty().setBoolValue(running.getBoolValue());
        running.addListener(event -> box.checkedProperty().setBoolValue(running.getBoolValue()));
        return box;
    }

    /** A label that names the system and whether it runs. */
    public Component createStatusLabel() {
        final TextLabel label = TextLabel.create(statusText());
        running.addListener(event -> label.setText(statusText()));
        return label;
    }

    private String statusText() {
        return name + (running.getBoolValue() ? " (running)" : " (stopped)");
    }

    /** Whether the system runs, as a value. */
    public BooleanSetting2 hasStatus() {
        return running;
    }

    /** The configuration the system was last started with; null before the first start. */
    public AudioConfiguration getConfiguration() {
        return configuration;
    }

    public void start(AudioConfiguration configuration) {
        this.configuration = configuration;
        running.setBoolValue(true);
    }

    public void shutdown() {
        running.setBoolValue(false);
    }

    @Override
    public String toString() {
        return name;
    }
}
