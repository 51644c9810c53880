package com.drarovan.flt.app.testing;

import unnamed.AutomationLane;

/**
 * Wrapper for an automation lane of a track.
 */
public class TestAutomationLane extends TestModelObject {
    public TestAutomationLane(DrarovanStudioTest test, AutomationLane target) {
        super(test, target);
    }

    /**
     * The timeline of the lane's arrangement automation events.
     */
    public TestEventTimeline getEventTimeline() {
        return fetchAs(() -> ((AutomationLane) target).getClipBinding().getSpans(), TestEventTimeline.class);
    }
}
