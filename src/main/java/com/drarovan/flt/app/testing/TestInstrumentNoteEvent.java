/*
 * Test wrapper for a single instrument note, adding nothing to TestNoteEvent.
 */
package com.drarovan.flt.app.testing;

import unnamed.InstrumentNote;

public class TestInstrumentNoteEvent extends TestNoteEvent {
   public TestInstrumentNoteEvent(final DrarovanStudioTest test, final InstrumentNote target) {
      super(test, target);
   }
}
