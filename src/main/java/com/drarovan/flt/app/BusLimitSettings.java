package com.drarovan.flt.app;

import unnamed.BooleanSetting2;
import unnamed.IntegerValue;

/**
 * Limits on how many input and output busses an audio device may have. A limit applies only while
 * it is enabled; both start disabled.
 */
public class BusLimitSettings {
    private final BooleanSetting2 inputBusLimitEnabled = new BooleanSetting2(false);
    private final BooleanSetting2 outputBusLimitEnabled = new BooleanSetting2(false);
    private final IntegerValue maxInputBuses = new IntegerValue(0);
    private final IntegerValue maxOutputBuses = new IntegerValue(0);

    public BooleanSetting2 inputBusLimitEnabled() {
        return inputBusLimitEnabled;
    }

    public BooleanSetting2 outputBusLimitEnabled() {
        return outputBusLimitEnabled;
    }

    public IntegerValue maxInputBuses() {
        return maxInputBuses;
    }

    public IntegerValue maxOutputBuses() {
        return maxOutputBuses;
    }
}
