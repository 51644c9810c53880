package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

/**
 * Base wrapper for timelines: the events of a lane, clip or track in time order.
 */
public abstract class TestTimeline extends TestModelObject {

    protected TestTimeline(DrarovanStudioTest test, Group target) {
        super(test, target);
    }
}
