/*
 * Wraps a note clip event editor, giving access to its clip's notes and note name.
 */
package com.drarovan.flt.app.testing;

import unnamed.ClipEditorBase;
import unnamed.NoteNames;

public abstract class TestNoteClipEvent extends TestClipEvent {
    protected TestNoteClipEvent(DrarovanStudioTest test, ClipEditorBase target) {
        super(test, target);
    }

    public TestPolyphonicNoteTimeline getPolyphonicNotes() {
        // The editor's clip is the object wrapped as the polyphonic note timeline.
        return (TestPolyphonicNoteTimeline) fetchAs(((ClipEditorBase) this.target)::getClip, TestPolyphonicNoteTimeline.class);
    }

    public TestNoteEventTimeline getNoteEvents(final int channel, final int noteNumber) {
        return (TestNoteEventTimeline) fetchAs(() -> {
            // The lane is looked up by channel and note number through getOrCreateLane, with false
            // as its last argument.
            return ((ClipEditorBase) this.target).getClip().getOrCreateLane(channel, noteNumber, false);
        }, TestNoteEventTimeline.class);
    }

    public String getNoteName() {
        return (String) callOnApp(() -> {
            // The key name is read from the note data and formatted by NoteNames on the app
            // thread.
            return NoteNames.formatName(((ClipEditorBase) this.target).getNoteData().getKeyName());
        });
    }
}
