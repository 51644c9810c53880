package com.drarovan.flt.prefs;

import unnamed.BooleanSetting2;
import unnamed.NumberSetting;
import unnamed.ValueCell;

/**
 * Settings of incoming synchronization: the sync method, the MIDI input the clock comes from, its
 * offset in milliseconds and smoothness, and whether Ableton Link start/stop is followed.
 */
public class SyncSettings {
    private final ValueCell syncMethod = new ValueCell(SyncMode.MIDI_CLOCK_BEAT);
    private final ValueCell input = new ValueCell(null);
    private final NumberSetting offset = new NumberSetting(-500.0, 500.0, 0.0);
    private final NumberSetting smoothness = new NumberSetting(0.0, 1.0, 0.5);
    private final BooleanSetting2 link = new BooleanSetting2(false);

    /** The sync method, a {@link SyncMode}. */
    public ValueCell getSyncMethodParam() {
        return syncMethod;
    }

    /** The MIDI input the clock is read from, or null for none. */
    public ValueCell getInputMeter() {
        return input;
    }

    public NumberSetting getOffsetParam() {
        return offset;
    }

    public NumberSetting getRangeParam() {
        return smoothness;
    }

    public BooleanSetting2 getLinkParam() {
        return link;
    }

    /** The clock offset in milliseconds. */
    public double getClockOffset() {
        return offset.getDoubleValue();
    }

    /** The MIDI input the clock comes from. */
    public Object getClockSource() {
        return input.getValue();
    }

    /** Whether Link start/stop is followed. */
    public boolean getPackageFlag() {
        return link.getBoolValue();
    }
}
