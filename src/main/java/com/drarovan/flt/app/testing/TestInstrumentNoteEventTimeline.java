/*
 * Test wrapper for a timeline of instrument note events over a NoteEventTimelineNode, with only a
 * constructor.
 */
package com.drarovan.flt.app.testing;

import unnamed.NoteEventTimelineNode;

public class TestInstrumentNoteEventTimeline extends TestNoteEventTimeline {
   public TestInstrumentNoteEventTimeline(final DrarovanStudioTest test,
         final NoteEventTimelineNode target) {
      super(test, target);
   }
}
