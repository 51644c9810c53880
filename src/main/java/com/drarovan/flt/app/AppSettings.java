package com.drarovan.flt.app;

import unnamed.BooleanSetting2;

/**
 * Settings of the application as a whole.
 */
public class AppSettings {

    private final BooleanSetting2 startupOption = new BooleanSetting2(true);

    /** Whether notices about a document are shown when it opens. */
    public BooleanSetting2 getStartupOption() {
        return startupOption;
    }
}
