package com.drarovan.flt.app.testing;

import unnamed.EnduringTimelineNode;

/**
 * Base class for test wrappers for timelines of enduring events.
 */
public abstract class TestEnduringEventTimeline extends TestEventTimeline {
   /**
    * Base for timelines whose events have a duration.
    */
   protected TestEnduringEventTimeline(final DrarovanStudioTest test, final EnduringTimelineNode target) {
      super(test, target);
   }
}
