/*
 * Wraps a multi-channel instrument as a polyphonic note timeline with no additions.
 */
package com.drarovan.flt.app.testing;

import unnamed.MultiChannelInstrument;

public class TestPolyphonicInstrumentNoteTimeline extends TestPolyphonicNoteTimeline {
    public TestPolyphonicInstrumentNoteTimeline(DrarovanStudioTest test, MultiChannelInstrument target) {
        super(test, target);
    }
}
