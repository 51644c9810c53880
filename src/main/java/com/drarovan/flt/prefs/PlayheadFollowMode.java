package com.drarovan.flt.prefs;

/**
 * How the editors follow the playhead during playback.
 */
public enum PlayheadFollowMode {
    OFF("off"), PAGE("page"), SCROLL("scroll");

    private final String key;

    PlayheadFollowMode(final String key) {
        this.key = key;
    }

    /** The key the mode is stored and labelled with. */
    public String getKey() {
        return key;
    }
}
