/*
 * Base wrapper for containers of note lanes. It reads the event count and fetches a single lane.
 */
package com.drarovan.flt.app.testing;

import unnamed.AbstractLaneContainer;

public abstract class TestPolyphonicNoteTimeline extends TestTimeline {
    protected TestPolyphonicNoteTimeline(DrarovanStudioTest test, AbstractLaneContainer target) {
        super(test, target);
    }

    public int getNoteCount() {
        // The count comes from the container's getEventCount on the app thread.
        return ((Integer) callOnApp(((AbstractLaneContainer) this.target)::getEventCount)).intValue();
    }

    public TestNoteEventTimeline getNoteEvents(final int channel, final int noteNumber) {
        return (TestNoteEventTimeline) fetchAs(() -> {
            // The arguments go to getOrCreateLane as noteNumber first and channel second, with
            // false as the last argument.
            return ((AbstractLaneContainer) this.target).getOrCreateLane(noteNumber, channel, false);
        }, TestNoteEventTimeline.class);
    }
}
