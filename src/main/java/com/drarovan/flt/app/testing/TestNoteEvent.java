/*
 * Base wrapper for single note events, taking a note-or-clip event target.
 */
package com.drarovan.flt.app.testing;

import unnamed.ClipElement;

public abstract class TestNoteEvent extends TestNoteOrClipEvent {
    protected TestNoteEvent(DrarovanStudioTest test, unnamed.NoteOrClipEvent target) {
        super(test, target);
    }
}
