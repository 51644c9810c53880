package com.drarovan.flt.prefs;

import unnamed.BooleanSetting2;
import unnamed.NumberSetting;
import unnamed.StretchModeSetting;

/**
 * The general behaviour settings: plug-in windows, the volume of new tracks, stretching, fades on
 * split, how clip selection selects tracks, the play start, and the bit depth of bounces.
 */
public class GeneralSettings {
    private final BooleanSetting2 autoShowPluginWindows = new BooleanSetting2(true);
    /** In decibels. */
    private final NumberSetting newTrackVolume = new NumberSetting(-60.0, 6.0, 0.0);
    private final StretchModeSetting longStretchMode = new StretchModeSetting(null);
    private final StretchModeSetting shortStretchMode = new StretchModeSetting(null);
    private final StretchModeSetting internalStretchMode = new StretchModeSetting(null);
    private final BooleanSetting2 autoFadeOnSplit = new BooleanSetting2(true);
    /** In seconds. */
    private final NumberSetting autoFadeLength = new NumberSetting(0.0, 1.0, 0.01);
    private final BooleanSetting2 selectTracksOnArrangerClipSelection = new BooleanSetting2(true);
    private final BooleanSetting2 selectTracksOnLauncherClipSelection = new BooleanSetting2(true);
    private final BooleanSetting2 updatePlayStartFromSelection = new BooleanSetting2(false);
    private final NumberSetting bounceBitDepth = new NumberSetting(16.0, 32.0, 24.0);
    /** In samples. */
    private int bufferSize = 512;
    private double tempo = 120.0;
    private MeterMode meterMode = MeterMode.PEAK;
    private final StartupActionSetting startupAction = new StartupActionSetting(StartupAction.DASHBOARD);
    private final BooleanSetting2 autoSave = new BooleanSetting2(true);
    private final BooleanSetting2 snap = new BooleanSetting2(true);
    private final BooleanSetting2 autoScroll = new BooleanSetting2(true);
    private final BooleanSetting2 followSelection = new BooleanSetting2(true);
    private final BooleanSetting2 largeControls = new BooleanSetting2(false);
    private final BooleanSetting2 touchMode = new BooleanSetting2(false);
    private final BooleanSetting2 animation = new BooleanSetting2(true);

    public BooleanSetting2 autoShowPluginWindows() {
        return autoShowPluginWindows;
    }

    public NumberSetting newTrackVolume() {
        return newTrackVolume;
    }

    public StretchModeSetting longStretchMode() {
        return longStretchMode;
    }

    public StretchModeSetting shortStretchMode() {
        return shortStretchMode;
    }

    public StretchModeSetting internalStretchMode() {
        return internalStretchMode;
    }

    public BooleanSetting2 autoFadeOnSplit() {
        return autoFadeOnSplit;
    }

    public NumberSetting autoFadeLength() {
        return autoFadeLength;
    }

    public BooleanSetting2 selectTracksOnArrangerClipSelection() {
        return selectTracksOnArrangerClipSelection;
    }

    public BooleanSetting2 selectTracksOnLauncherClipSelection() {
        return selectTracksOnLauncherClipSelection;
    }

    public BooleanSetting2 updatePlayStartFromSelection() {
        return updatePlayStartFromSelection;
    }

    /** 16, 24 or 32 bits. */
    public int getBounceBitDepth() {
        return (int) bounceBitDepth.getDoubleValue();
    }

    public void setBounceBitDepth(int bits) {
        bounceBitDepth.setDoubleValue(bits);
    }

    /** The bit depth of bounces, as the setting the preferences store. */
    NumberSetting bounceBitDepth() {
        return bounceBitDepth;
    }

    /** The bit depth of bounces and exports. */
    public int getBitDepth() {
        return getBounceBitDepth();
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /** The tempo of new projects, in beats per minute. */
    public double getTempo() {
        return tempo;
    }

    public MeterMode getMeterMode() {
        return meterMode;
    }

    /** What the application shows when it starts without a document to open. */
    public StartupAction getStartupAction() {
        return startupAction.getValue();
    }

    /** The startup action as a setting that a choice widget edits. */
    public StartupActionSetting startupAction() {
        return startupAction;
    }

    public boolean isAutoSaveEnabled() {
        return autoSave.getBoolValue();
    }

    public boolean isSnapEnabled() {
        return snap.getBoolValue();
    }

    public boolean isAutoScrollEnabled() {
        return autoScroll.getBoolValue();
    }

    public boolean isFollowSelectionEnabled() {
        return followSelection.getBoolValue();
    }

    public boolean isLargeControlsEnabled() {
        return largeControls.getBoolValue();
    }

    public boolean isTouchModeEnabled() {
        return touchMode.getBoolValue();
    }

    public boolean isAnimationEnabled() {
        return animation.getBoolValue();
    }

    /** How many bars are counted in before recording. */
    public enum CountIn {
        NONE, ONE_BAR, TWO_BARS, FOUR_BARS
    }

    private CountIn countIn = CountIn.NONE;

    public CountIn getCountIn() {
        return countIn;
    }

    public void setCountIn(CountIn countIn) {
        this.countIn = countIn;
    }

    private final EngineOptions engineOptions = new EngineOptions();

    /** The options the audio engine runs projects with. */
    public EngineOptions getEngineOptions() {
        return engineOptions;
    }
}
