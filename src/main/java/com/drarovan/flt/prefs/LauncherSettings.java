package com.drarovan.flt.prefs;

import unnamed.ClipSetting;
import unnamed.Defaults;
import unnamed.LaneFilter;

/**
 * The clip launcher settings: the filter that picks the lanes a launcher clip takes from its
 * track, all lanes unless the user chose otherwise.
 */
public class LauncherSettings {
    private final ClipSetting<LaneFilter> clipFilter = new ClipSetting<LaneFilter>("Clip filter", Defaults.getLaneFilter());

    public ClipSetting<LaneFilter> getClipFilter() {
        return clipFilter;
    }
}
