/*
 * Wraps an audio note timeline as a polyphonic note timeline with no additions.
 */
package com.drarovan.flt.app.testing;

import unnamed.AudioNoteTimeline;

public class TestPolyphonicAudioNoteTimeline extends TestPolyphonicNoteTimeline {
    public TestPolyphonicAudioNoteTimeline(DrarovanStudioTest test, AudioNoteTimeline target) {
        super(test, target);
    }
}
