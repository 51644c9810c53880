package com.drarovan.flt.prefs;

import unnamed.BooleanSetting2;
import unnamed.NumberSetting;
import unnamed.ValueCell;

/**
 * Synchronization preferences: whether the transport follows an external sync and which kind, and
 * for a MIDI output which sync messages it sends (clock, start/stop, song position, timecode) and
 * the clock offset in milliseconds.
 */
public class SyncPreferences {
    private final BooleanSetting2 syncEnabled = new BooleanSetting2(false);
    private final ValueCell syncMode = new ValueCell(SyncMode.MIDI_CLOCK_BEAT);
    private final BooleanSetting2 clock = new BooleanSetting2(false);
    private final BooleanSetting2 startStop = new BooleanSetting2(false);
    private final BooleanSetting2 spp = new BooleanSetting2(false);
    private final BooleanSetting2 mtc = new BooleanSetting2(false);
    private final NumberSetting offset = new NumberSetting(-500.0, 500.0, 0.0);

    public BooleanSetting2 syncEnabled() {
        return syncEnabled;
    }

    /** The kind of sync, a {@link SyncMode}. */
    public ValueCell syncMode() {
        return syncMode;
    }

    public BooleanSetting2 getClockParam() {
        return clock;
    }

    public BooleanSetting2 getStartStopParam() {
        return startStop;
    }

    public BooleanSetting2 getSppParam() {
        return spp;
    }

    public BooleanSetting2 getMtcParam() {
        return mtc;
    }

    public NumberSetting getOffsetParam() {
        return offset;
    }
}
