/*
 * Declares the application options that projects and views read: audio and view settings,
 * preferences, and flags for modes such as safe mode, touch, snap, animation and auto-scroll, plus
 * the warp mode choice.
 */
package unnamed;

import com.drarovan.flt.prefs.Preferences;

/**
 * Options of the application that projects and views read.
 */
public interface ProjectOptions {

    /**
     * Gives the audio settings for a given display host; getAudioSettings takes no host.
     */
    AudioSettings getAudioSettingsFor(DisplayHost dy);

    Preferences getPreferences();

    AudioSettings getAudioSettings();

    ViewSettings getViewSettings();

    boolean isPrimaryEnabled(int index);

    boolean isSecondaryEnabled(int index);

    boolean isSafeMode();

    boolean isAltFeatureEnabled();

    boolean isDitheringEnabled();

    boolean isAutoScrollEnabled();

    boolean isFollowSelectionEnabled();

    boolean isLargeControlsEnabled();

    boolean isTouchModeEnabled();

    boolean isAnimationEnabled();

    boolean isAutoDetectedTouchMode();

    WarpMode getWarpMode(final double d, final boolean z);

    boolean isSnapEnabled();

    Parameter4 getMicroModeSetting();

    Object getSettingsObject();
}
