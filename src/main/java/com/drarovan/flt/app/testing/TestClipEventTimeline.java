/*
 * Wraps a track's clip list: the count and the clip at an index are read on the app thread, and
 * the clip is wrapped as a TestClipEvent.
 */
package com.drarovan.flt.app.testing;

import java.util.List;

import unnamed.ClipTrackBase;

/**
 * Base wrapper for a track's timeline of clips.
 */
public abstract class TestClipEventTimeline extends TestTimeline {

    protected TestClipEventTimeline(DrarovanStudioTest test, ClipTrackBase target) {
        super(test, target);
    }

    public int getEventCount() {
        return callOnApp(() -> ((ClipTrackBase) target).getClips().size());
    }

    public TestClipEvent getEvent(final int index) {
        return fetchAs(() -> {
            final List clips = ((ClipTrackBase) target).getClips();
            // The index is checked against the list read in this same call, so with three clips,
            // index 3 is not valid.
            checkIndex(index).isValidIndexOf(clips);
            return clips.get(index);
        }, TestClipEvent.class);
    }
}
