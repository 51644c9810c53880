package com.drarovan.flt.app.testing;

import unnamed.ClipEditorBase;

/**
 * A note clip event whose notes play audio.
 */
public abstract class TestAudioNoteClipEvent extends TestNoteClipEvent {
    protected TestAudioNoteClipEvent(DrarovanStudioTest test, ClipEditorBase target) {
        super(test, target);
    }
}
