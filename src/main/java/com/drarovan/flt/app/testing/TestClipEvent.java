/*
 * Wraps a clip on a timeline: its start and length are read on the app thread, and a looping
 * change runs there as one recorded undo step.
 */
package com.drarovan.flt.app.testing;

import unnamed.ClipEditorBase;

/**
 * Base wrapper for clips placed on a timeline.
 */
public abstract class TestClipEvent extends TestTemporalEvent {

    protected TestClipEvent(DrarovanStudioTest test, ClipEditorBase target) {
        super(test, target);
    }

    @Override
    protected double readStartTime() {
        return ((ClipEditorBase) target).getStartTime();
    }

    /**
     * The clip's length in beats.
     */
    public double getDuration() {
        // Both ends are read in one app-thread call; a clip from beat 4 to beat 12 gives 8.
        return callOnApp(() -> ((ClipEditorBase) target).getEndTime() - ((ClipEditorBase) target).getStartTime());
    }

    public void setLooping(final boolean looping) {
        runOnApp(() -> {
            // Recording the undo step before the change and committing after it makes the change
            // undo as one step.
            recordUndoStep("Change looping");
            ((ClipEditorBase) target).setLooping(looping);
            commitChanges();
        });
    }
}
