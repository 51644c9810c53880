package com.drarovan.flt.app.testing;

import unnamed.EventTimelineNode;

/**
 * Test wrapper for the cue markers of a project's arranger.
 */
public class TestCueMarkerTimeline extends TestEventTimeline {

    public TestCueMarkerTimeline(DrarovanStudioTest test, EventTimelineNode target) {
        super(test, target);
    }
}
