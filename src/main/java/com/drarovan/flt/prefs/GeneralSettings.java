package com.drarovan.flt.prefs;

import unnamed.*;

/**
 * General settings, as its callers use it.
 */
public class GeneralSettings {
    private Object bounceBitDepth;


    public void autoFadeLength() {
    }

    public void autoFadeOnSplit() {
    }

    public void autoShowPluginWindows() {
    }

    public Object getBounceBitDepth() {
        return bounceBitDepth;
    }

    public void internalStretchMode() {
    }

    public void longStretchMode() {
    }

    public void newTrackVolume() {
    }

    public void selectTracksOnArrangerClipSelection() {
    }

    public void selectTracksOnLauncherClipSelection() {
    }

    public void setBounceBitDepth(int value) {
        this.bounceBitDepth = value;
    }

    public void shortStretchMode() {
    }

    public void updatePlayStartFromSelection() {
    }
}
