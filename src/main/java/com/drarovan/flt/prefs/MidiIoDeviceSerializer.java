package com.drarovan.flt.prefs;

/**
 * Writes a MIDI device to the preferences as its name and reads it back.
 */
public final class MidiIoDeviceSerializer {
    public static final MidiIoDeviceSerializer INSTANCE = new MidiIoDeviceSerializer();

    private MidiIoDeviceSerializer() {
    }

    public String write(final MidiIoDevice device) {
        return device.getDeviceName();
    }

    public MidiIoDevice read(final String text) {
        return new MidiIoDevice(text);
    }
}
