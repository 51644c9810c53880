package com.drarovan.flt.widget.core.timeline;

import unnamed.Assertions3;
import unnamed.CueMarkerSource;
import unnamed.CueMarkerTrack;

/**
 * The cue-marker layer of the arranger ruler: a marker ruler over the same lane as the clip
 * marker, taking its markers from a cue marker source.
 */
public class CueMarkerWidget extends ClipMarker {
    private CueMarkerSource source;

    /**
     * Always use this factory instead of the constructor: postCreate must run after initialize,
     * and the assertion checks that the object ended up initialized.
     */
    public static CueMarkerWidget create(final CueMarkerTrack track, final boolean horizontal) {
        final CueMarkerWidget result = new CueMarkerWidget();
        result.initialize(track, horizontal);
        result.completeInit();
        assert Assertions3.check(result.isInitialized());
        return result;
    }

    protected CueMarkerWidget() {
    }

    public void setSource(final CueMarkerSource source) {
        this.source = source;
    }
}
