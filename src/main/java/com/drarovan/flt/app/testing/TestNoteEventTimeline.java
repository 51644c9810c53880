/*
 * Base wrapper for note event lanes, treated as enduring event timelines.
 */
package com.drarovan.flt.app.testing;

import unnamed.Lane;

public abstract class TestNoteEventTimeline extends TestEnduringEventTimeline {
    protected TestNoteEventTimeline(DrarovanStudioTest test, Lane target) {
        super(test, target);
    }
}
