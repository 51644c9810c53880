package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.SettingOption;
import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * Frame rate of the MIDI timecode that is sent or followed.
 */
public enum TimecodeRate implements SettingOption {
    FPS_24(0, "fps_24"),
    FPS_25(1, "fps_25"),
    FPS_29_97_DROP(2, "fps_29_97_drop"),
    FPS_30(3, "fps_30");

    private final int code;
    private final String label;
    private ParameterRef owner;

    TimecodeRate(final int code, final String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public int getValue() {
        return code;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getId() {
        return 1957;
    }

    @Override
    public String getKey() {
        return "float_preferences.midi_preferences_timecode_rate";
    }

    @Override
    public ParameterRef getOwner() {
        return owner;
    }

    /**
     * Binds the constant to its reference; enum constants are shared, so this happens once.
     */
    public void applyTo(final ParameterRef ref) {
        assert ref != null;
        assert owner == null;
        owner = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        return owner != null ? owner.getDescriptor() : null;
    }
}
