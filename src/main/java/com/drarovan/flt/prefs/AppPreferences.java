package com.drarovan.flt.prefs;

import unnamed.BooleanSetting2;
import unnamed.ValueCell;

/**
 * Preferences of the user interface: how meters measure, how the view follows the playhead,
 * whether the loop region is shown, and how the mouse and pen behave.
 */
public class AppPreferences {
    private final ValueCell meterMode = new ValueCell(MeterMode.PEAK);
    private final ValueCell playheadFollowMode = new ValueCell(PlayheadFollowMode.PAGE);
    private final BooleanSetting2 showLoopRegion = new BooleanSetting2(true);
    private final BooleanSetting2 absoluteMouseMode = new BooleanSetting2(false);
    private final BooleanSetting2 reverseZoomDirection = new BooleanSetting2(false);
    private final BooleanSetting2 usePenAsMouse = new BooleanSetting2(false);

    /** The meter mode, a {@link MeterMode}. */
    public ValueCell getMeterMode() {
        return meterMode;
    }

    /** The playhead follow mode, a {@link PlayheadFollowMode}. */
    public ValueCell getPlayheadFollowMode() {
        return playheadFollowMode;
    }

    public BooleanSetting2 getShowLoopRegion() {
        return showLoopRegion;
    }

    public BooleanSetting2 isAbsoluteMouseMode() {
        return absoluteMouseMode;
    }

    public BooleanSetting2 isReverseZoomDirection() {
        return reverseZoomDirection;
    }

    public BooleanSetting2 isUsePenAsMouse() {
        return usePenAsMouse;
    }
}
