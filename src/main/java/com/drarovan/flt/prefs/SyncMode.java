package com.drarovan.flt.prefs;

public enum SyncMode {
    ABLETON_LINK, MIDI_CLOCK_BEAT
}
