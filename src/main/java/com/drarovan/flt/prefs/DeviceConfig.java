package com.drarovan.flt.prefs;

/**
 * How a device is used: for audio with its route, sample format and channel count, for MIDI, or
 * neither.
 */
public class DeviceConfig {

    private boolean audio;
    private boolean midi;
    private String route = "";
    private String format = "";
    private int channels = 2;

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isMidi() {
        return midi;
    }

    public void setMidi(boolean midi) {
        this.midi = midi;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }
}
