/*
 * Adds a clip from beat 0 to beat 4 on a new instrument track's timeline and checks its place,
 * then checks that undo removes it and redo brings it back.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestNoteClipEventTimeline;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestTrack;

import unnamed.EntryKey;

/**
 * Clips in the arranger: adding a clip to a track's timeline, and undoing and redoing it.
 */
public class ClipOperationsTest extends DrarovanStudioTest {

    @TestOptions
    public void addClip() {
        final TestProject project = createTestProject(8, 0);
        final TestTrack track = project.addTrack(EntryKey.INSTRUMENT);
        final TestNoteClipEventTimeline timeline = track.getClipTimeline();
        timeline.addNoteAt(0.0, 4.0);
        check("clip count", timeline.getEventCount()).isEqualTo(1);
        checkBeatTime("start", timeline.getEvent(0).getStartTime()).isEqualTo(0.0);
        checkBeatTime("duration", timeline.getEvent(0).getDuration()).isEqualTo(4.0);
        // The same timeline wrapper is read after undo and redo, so the test relies on its event
        // count following the model's current state.
        project.undo();
        check("clip count after undo", timeline.getEventCount()).isEqualTo(0);
        project.redo();
        check("clip count after redo", timeline.getEventCount()).isEqualTo(1);
    }
}
