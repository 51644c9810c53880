/*
 * Test wrapper for a loop region that takes its duration and end time handling from
 * TestEnduringEvent.
 */
package com.drarovan.flt.app.testing;

import unnamed.LoopRegionNode;

public class TestLoopRegion extends TestEnduringEvent {
   public TestLoopRegion(final DrarovanStudioTest test, final LoopRegionNode target) {
      super(test, target);
   }
}
