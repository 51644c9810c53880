package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;
import unnamed.GroupTrack2;

/**
 * Base wrapper for the timeline of a clip's content.
 */
public abstract class TestClipContentTimeline extends TestTimeline {

    protected TestClipContentTimeline(DrarovanStudioTest test, Group target) {
        super(test, target);
    }

    /** The timeline of a clip's content, shown through the content's group. */
    protected TestClipContentTimeline(DrarovanStudioTest test, GroupTrack2 target) {
        this(test, target.asGroup());
    }
}
