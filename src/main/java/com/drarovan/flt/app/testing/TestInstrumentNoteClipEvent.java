/*
 * Test wrapper for an instrument note clip that narrows the type of its polyphonic note timeline,
 * reads and sets velocity, and adds notes routed to a track's render sink.
 */
package com.drarovan.flt.app.testing;

import unnamed.InstrumentNoteClipEventNode;
import unnamed.RenderSink;
import unnamed.InstrumentNote;

public class TestInstrumentNoteClipEvent extends TestNoteClipEvent {
   public TestInstrumentNoteClipEvent(final DrarovanStudioTest test,
         final InstrumentNoteClipEventNode target) {
      super(test, target);
   }

   @Override
   public TestPolyphonicInstrumentNoteTimeline getPolyphonicNotes() {
      // Narrows the inherited result to TestPolyphonicInstrumentNoteTimeline through perform.
      return perform(super.getPolyphonicNotes(), TestPolyphonicInstrumentNoteTimeline.class);
   }

   public double getVelocity() {
      return perform(((InstrumentNoteClipEventNode)target)::getVelocityRaw);
   }

   public void setVelocity(final double velocity) {
      // Velocity is written with setVelocityValue but read back with getVelocityRaw.
      perform(() -> {
         ((InstrumentNoteClipEventNode)target).setVelocityValue(velocity);
      });
   }

   public void addNoteEvent(final InstrumentNote note, final int pitch, final int velocity) {
      run(() -> {
         // Both sinks are reached through the owner sink: the sink comes from getGroupTrack when
         // the clip is enabled and from getGroupTrack2 otherwise.
         final RenderSink trackSink
            = (((InstrumentNoteClipEventNode)target).isEnabled())
            ? ((InstrumentNoteClipEventNode)target).getOwnerSink().getGroupTrack().getRenderSink()
            : ((InstrumentNoteClipEventNode)target).getOwnerSink().getGroupTrack2().getRenderSink();
         ((InstrumentNoteClipEventNode)target).addNote(note,trackSink,pitch,velocity);
      });
   }
}
