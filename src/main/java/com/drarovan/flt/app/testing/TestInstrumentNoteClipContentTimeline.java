/*
 * Abstract test wrapper for instrument note clip content timelines that takes a ValueSnapshot
 * target and adds only a constructor.
 */
package com.drarovan.flt.app.testing;

import unnamed.ValueSnapshot;

public abstract class TestInstrumentNoteClipContentTimeline extends TestNoteClipContentTimeline {
   protected TestInstrumentNoteClipContentTimeline(final DrarovanStudioTest test,
         final ValueSnapshot target) {
      super(test, target);
   }
}
