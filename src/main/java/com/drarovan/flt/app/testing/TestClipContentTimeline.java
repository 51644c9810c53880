package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

/**
 * Base wrapper for the timeline of a clip's content.
 */
public abstract class TestClipContentTimeline extends TestTimeline {

    protected TestClipContentTimeline(DrarovanStudioTest test, Group target) {
        super(test, target);
    }
}
