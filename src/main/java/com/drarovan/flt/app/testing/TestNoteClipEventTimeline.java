package com.drarovan.flt.app.testing;

import unnamed.Track3;

public class TestNoteClipEventTimeline extends TestClipEventTimeline {
    public TestNoteClipEventTimeline(DrarovanStudioTest test, Track3 target) {
        super(test, target);
    }

    /**
     * Adds a clip between start and stop. It is always created as a note clip, never as audio.
     */
    public void addNoteAt(final double start, final double stop) {
        runOnApp(() -> {
            ((Track3) this.target).createClip(start, stop, false);
        });
    }
}
