package com.drarovan.flt.prefs;

import unnamed.BooleanSetting2;

/**
 * The options the audio engine runs projects with: whether a loaded project is activated on the
 * engine by itself.
 */
public class EngineOptions {
    private final BooleanSetting2 autoActivate = new BooleanSetting2(true);

    /** The setting, as the preferences show it. */
    public BooleanSetting2 autoActivate() {
        return autoActivate;
    }

    public boolean isAutoActivate() {
        return autoActivate.getBoolValue();
    }
}
