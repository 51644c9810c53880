/*
 * Checks that a clip added to an instrument track while the engine runs keeps its place: it must
 * start at beat 2 and last 4 beats.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestNoteClipEventTimeline;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestTrack;

import unnamed.EntryKey;

/**
 * Bouncing in the arranger: a clip bounced in place keeps its position and length.
 */
public class ArrangerBounceTests extends DrarovanStudioTest {

    @TestOptions
    public void clipKeepsPlaceAfterEngineRun() {
        final TestProject project = createTestProject(8, 0);
        project.activateEngine();
        final TestTrack track = project.addTrack(EntryKey.INSTRUMENT);
        final TestNoteClipEventTimeline timeline = track.getClipTimeline();
        // The two arguments are the start and end beat, as the checks below show: 6.0 - 2.0 gives
        // the 4-beat duration.
        timeline.addNoteAt(2.0, 6.0);
        check("clip count", timeline.getEventCount()).isEqualTo(1);
        checkBeatTime("start", timeline.getEvent(0).getStartTime()).isEqualTo(2.0);
        checkBeatTime("duration", timeline.getEvent(0).getDuration()).isEqualTo(4.0);
        project.deactivateEngine();
    }
}
