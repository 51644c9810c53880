package com.drarovan.flt.document.core.iface;

import unnamed.BooleanSetting2;

/**
 * The limits the licensed product sets on a project, such as its number of tracks, and whether
 * the project goes beyond them. A limit of 0 means none.
 */
public class DocumentLimits {
    private final BooleanSetting2 beyondLimits = new BooleanSetting2(false);
    private int maxTracks;
    private int trackCount;

    public DocumentLimits(int maxTracks) {
        this.maxTracks = maxTracks;
    }

    /** Whether the project has more tracks than the product allows. */
    public BooleanSetting2 beyondLimits() {
        return beyondLimits;
    }

    public void setMaxTracks(int maxTracks) {
        this.maxTracks = maxTracks;
        update();
    }

    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
        update();
    }

    private void update() {
        beyondLimits.setBoolValue(maxTracks > 0 && trackCount > maxTracks);
    }
}
