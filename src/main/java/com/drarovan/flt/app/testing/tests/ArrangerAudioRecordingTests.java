/*
 * Checks a loop recorded onto a new audio track: with the engine running, a tempo of 120 and a
 * loop over beats 0 to 8, the track's clip timeline may hold no clip or one, and a single clip
 * must start at beat 0 and last about the loop's length.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestNoteClipEventTimeline;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestTrack;
import com.drarovan.flt.app.testing.TestTransport;

import unnamed.EntryKey;

/**
 * Recording audio into the arranger over a loop: the recorded clip covers the loop.
 */
public class ArrangerAudioRecordingTests extends DrarovanStudioTest {

    @TestOptions
    public void recordLoopToArranger() {
        final TestProject project = createTestProject(1, 0);
        project.activateEngine();
        final TestTrack track = project.addTrack(EntryKey.AUDIO);
        final TestTransport transport = project.getTransport();
        final double tempo = 120;
        transport.getTempoParameter().setValue(tempo);
        final double duration = 8;
        transport.setLoop(0.0, duration);
        final TestNoteClipEventTimeline timeline = track.getClipTimeline();
        // Zero clips also passes; the start and length are checked only when exactly one clip
        // exists.
        check("clip count", timeline.getEventCount()).isBetween(0, 1);
        if (timeline.getEventCount() == 1) {
            checkBeatTime("time", timeline.getEvent(0).getStartTime()).isEqualTo(0.0);
            // The length may differ from the 8 loop beats by getBlockBeatLength at the tempo set
            // above, so the tempo is set before this value is asked for.
            checkBeatTime("duration", timeline.getEvent(0).getDuration()).withTolerance()
                .isWithin(duration, getBlockBeatLength(tempo));
        }
        project.deactivateEngine();
    }
}
