package com.drarovan.flt.app.testing;

import unnamed.EventTimelineNode;

/**
 * Test wrapper for the time signature changes recorded on an automation lane.
 */
public class TestTimeSignatureTimeline extends TestEventTimeline {

    public TestTimeSignatureTimeline(DrarovanStudioTest test, EventTimelineNode target) {
        super(test, target);
    }
}
