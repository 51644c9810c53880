package com.drarovan.flt.app;

import unnamed.BooleanSetting2;

/**
 * Whether recording overdubs: the flag an overdub session takes when it starts.
 */
public class OverdubFlagSetting extends BooleanSetting2 {

    public OverdubFlagSetting(StudioApplication application, boolean initialValue) {
        super(initialValue);
    }
}
