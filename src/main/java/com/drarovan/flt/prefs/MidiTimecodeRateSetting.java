/*
 * Defines the single MIDI timecode-rate setting, whose options are the TimecodeRate constants and
 * which applies a chosen value by handing the parameter to that constant.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.SettingOption;

import unnamed.EnumSetting2;
import unnamed.ParameterRef;

public class MidiTimecodeRateSetting
        extends EnumSetting2
{
    private MidiTimecodeRateSetting()
    {
        super("midi_preferences_timecode_rate", 1957);
    }

    public TimecodeRate[] getValues()
    {
        return TimecodeRate.values();
    }

    @Override
    protected void applyTo(final ParameterRef ref)
    {
        // The parameter's value must be a TimecodeRate, else the cast throws ClassCastException; a
        // null value throws NullPointerException on the call.
        final TimecodeRate tr = (TimecodeRate) ref.getValue();
        tr.applyTo(ref);
    }

    @Override
    public SettingOption[] getOptions()
    {
        return getValues();
    }

    public static final MidiTimecodeRateSetting INSTANCE = new MidiTimecodeRateSetting();
}
