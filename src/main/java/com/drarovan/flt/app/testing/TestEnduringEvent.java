/*
 * Base test wrapper for events with a start and an end. It reads duration and end time as raw
 * values and sets the duration inside a recorded undo step that is then committed.
 */
package com.drarovan.flt.app.testing;

import unnamed.EnduringEventNode;

public abstract class TestEnduringEvent extends TestTemporalEvent {
   protected TestEnduringEvent(final DrarovanStudioTest test, final EnduringEventNode target) {
      super(test, target);
   }

   /**
    * The value is computed from getEndTimeRaw and getStartRaw.
    */
   public double getDuration() {
         return (Double)perform(() -> ((EnduringEventNode)target).getEndTimeRaw() - ((EnduringEventNode)target).getStartRaw());
   }

   public void setDuration(final double duration) {
         perform(() -> {
            // The undo step is recorded before the change and committed after it, so
            // setDurationRaw falls inside one named step.
            recordUndoStep("Change duration");
            ((EnduringEventNode)target).setDurationRaw(duration);
            commitChanges();
         });
   }

   public double getEndTime() {
         return (Double)perform(((EnduringEventNode)target)::getEndTimeRaw);
   }
}
