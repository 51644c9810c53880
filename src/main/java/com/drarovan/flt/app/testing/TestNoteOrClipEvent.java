/*
 * Base wrapper for events that are notes or clips. It reads their enabled flag on the app thread.
 */
package com.drarovan.flt.app.testing;

import unnamed.NoteOrClipEvent;

public abstract class TestNoteOrClipEvent extends TestEnduringEvent {
    protected TestNoteOrClipEvent(DrarovanStudioTest test, NoteOrClipEvent target) {
        super(test, target);
    }

    public boolean isEnabled() {
        return ((Boolean) callOnApp(((NoteOrClipEvent) this.target)::isEnabled)).booleanValue();
    }
}
