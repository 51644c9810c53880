package com.drarovan.flt.prefs;

/**
 * How the transport is synchronised with other programs or devices.
 */
public enum SyncMode {
    ABLETON_LINK, MIDI_CLOCK_BEAT
}
