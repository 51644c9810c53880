/*
 * Base wrapper for note clip content timelines, built on the clip content timeline.
 */
package com.drarovan.flt.app.testing;

import unnamed.GroupTrack2;

public abstract class TestNoteClipContentTimeline extends TestClipContentTimeline {
    protected TestNoteClipContentTimeline(DrarovanStudioTest test, GroupTrack2 target) {
        super(test, target);
    }
}
