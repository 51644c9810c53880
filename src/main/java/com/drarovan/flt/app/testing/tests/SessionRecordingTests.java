/*
 * Tests recording clip-launcher content into the arranger. Each test prepares a project with an
 * active engine, turns off looping on a clip in a track's first slot and sets a transport loop
 * starting at 0. It then asserts on what the track's clip timeline holds: how many clips were
 * recorded, their start times and durations, and, where relevant, the recorded notes or
 * time-signature events. Durations are compared with a tolerance of getBlockBeatLength at the
 * test's tempo.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestInstrumentNoteClipEvent;
import com.drarovan.flt.app.testing.TestInstrumentNoteEvent;
import com.drarovan.flt.app.testing.TestNoteClipEventTimeline;
import com.drarovan.flt.app.testing.TestNoteEventTimeline;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestTimeSignatureEvent;
import com.drarovan.flt.app.testing.TestTimeSignatureTimeline;
import com.drarovan.flt.app.testing.TestTrack;
import com.drarovan.flt.app.testing.TestTransport;

import unnamed.EntryKey;
import unnamed.InstrumentNote;
import unnamed.TestAbortException;

public class SessionRecordingTests extends DrarovanStudioTest {

    /**
     * Block size for these tests; the duration tolerances below are computed by
     * getBlockBeatLength.
     */
    @Override
    public int getBlockSize() {
        return 1859;
    }

    /**
     * Uses an empty clip: one clip is expected at time 0, whose duration is the 16-long loop, give
     * or take getBlockBeatLength at the tempo set here.
     */
    @TestOptions
    public void testRecordingEmptyInstrumentClipToArranger() {
        final TestProject project = createTestProject(1, 0);
        project.activateEngine();

        final TestTrack track = project.addTrack(EntryKey.INSTRUMENT);

        // The cast doubles as an assertion that slot 0 of a new instrument track holds an
        // instrument note clip.
        final TestInstrumentNoteClipEvent clip = (TestInstrumentNoteClipEvent)cast(
            track.getClipSlot(0).getClipEvent(), TestInstrumentNoteClipEvent.class);
        clip.setLooping(false);

        final TestTransport transport = project.getTransport();
        final double beatsPerSecond = 150;
        // The value named beatsPerSecond is written to the tempo parameter and reused for the
        // tolerance, so both use the same figure.
        transport.getTempoParameter().setValue(beatsPerSecond);

        final double recordingDuration = 16;
        transport.setLoop(0.0, recordingDuration);

        final TestNoteClipEventTimeline timeline = track.getClipTimeline();
        check("clip count", timeline.getEventCount()).isEqualTo(1);

        final TestInstrumentNoteClipEvent recordedClip = (TestInstrumentNoteClipEvent)cast(timeline.getEvent(0),
            TestInstrumentNoteClipEvent.class);
        checkBeatTime("time", recordedClip.getStartTime()).isEqualTo(0.0);
        // withTolerance with isWithin(16, getBlockBeatLength(150)) accepts a duration near 16
        // rather than only exactly 16.
        checkBeatTime("duration", recordedClip.getDuration()).withTolerance()
            .isWithin(recordingDuration, getBlockBeatLength(beatsPerSecond));
    }

    /**
     * Uses a prepared project from the test data. With the loop spanning 0 to 8, two clips are
     * expected, at 0 and at 4. The time-signature automation lane is expected to hold 4/4 at 0 and
     * 3/4 at 4.
     */
    @TestOptions
    public void testRecordingTimeSignatureChangesToArranger() throws TestAbortException {
        final TestProject project = openTestProject(
            "record-time-signature-changes-from-clip-launcher-to-arranger");
        project.activateEngine();

        final TestTrack track = project.getTrackGroup().getFirstTrack();

        track.getClipSlot(0).getNoteClip().setLooping(false);

        final TestTransport transport = project.getTransport();
        transport.setLoop(0.0, 8.0);

        final TestNoteClipEventTimeline timeline = track.getClipTimeline();
        check("clip count", timeline.getEventCount()).isEqualTo(2);

        final TestInstrumentNoteClipEvent clip1 = (TestInstrumentNoteClipEvent)cast(timeline.getEvent(0),
            TestInstrumentNoteClipEvent.class);
        check("clip1 start time", clip1.getStartTime()).isEqualTo(0.0);
        final TestInstrumentNoteClipEvent clip2 = (TestInstrumentNoteClipEvent)cast(timeline.getEvent(1),
            TestInstrumentNoteClipEvent.class);
        checkBeatTime("clip2 start time", clip2.getStartTime()).isEqualTo(4.0);

        // The lane is looked up on the track, keyed by the transport's time-signature parameter.
        final TestTimeSignatureTimeline eventTimeline = (TestTimeSignatureTimeline)cast(
            track.getAutomationLane(transport.getTimeSignatureParameter()).getEventTimeline(),
            TestTimeSignatureTimeline.class);
        check("event count", eventTimeline.getEventCount()).isEqualTo(2);
        final TestTimeSignatureEvent event1 = (TestTimeSignatureEvent)cast(eventTimeline.getEvent(0),
            TestTimeSignatureEvent.class);
        checkBeatTime("time1", event1.getStartTime()).isEqualTo(0.0);
        check("numerator1", event1.getNumerator()).isEqualTo(4);
        check("denominator1", event1.getDenominator()).isEqualTo(4);

        final TestTimeSignatureEvent event2 = (TestTimeSignatureEvent)cast(eventTimeline.getEvent(1),
            TestTimeSignatureEvent.class);
        check("time2", event2.getStartTime()).isEqualTo(4.0);
        check("numerator2", event2.getNumerator()).isEqualTo(3);
        check("denominator2", event2.getDenominator()).isEqualTo(4);
    }

    /**
     * Adds one note at 2.75 with length 1 before recording. It then checks that the recorded clip
     * starts at 0, spans the 16-long loop within tolerance, keeps the clip's velocity and contains
     * that note at the same time and length.
     */
    @TestOptions
    public void testRecordingClipWithStartMarkerNotAtTimeZero() {
        final TestProject project = createTestProject(1, 0);
        project.activateEngine();

        final TestTrack track = project.addTrack(EntryKey.INSTRUMENT);

        final TestInstrumentNoteClipEvent clip = (TestInstrumentNoteClipEvent)cast(
            track.getClipSlot(0).getClipEvent(), TestInstrumentNoteClipEvent.class);
        final double velocity = 2.75;
        clip.setVelocity(velocity);
        final double noteTime = 2.75;
        final int keySet = 40;
        final double duration = 1;
        // The note goes to key 40 with a second argument of 0; the lookup below uses the same pair
        // through getNoteEvents(keySet, 0).
        clip.addNoteEvent(InstrumentNote.of(noteTime, duration), 0, keySet);
        clip.setLooping(false);

        final TestTransport transport = project.getTransport();
        final double beatsPerSecond = 150;
        transport.getTempoParameter().setValue(beatsPerSecond);

        final double recordingDuration = 16;
        transport.setLoop(0.0, recordingDuration);

        final TestNoteClipEventTimeline timeline = track.getClipTimeline();
        check("clip count", timeline.getEventCount()).isEqualTo(1);

        final TestInstrumentNoteClipEvent recordedClip = (TestInstrumentNoteClipEvent)cast(timeline.getEvent(0),
            TestInstrumentNoteClipEvent.class);
        checkBeatTime("time", recordedClip.getStartTime()).isEqualTo(0.0);
        checkBeatTime("duration", recordedClip.getDuration()).withTolerance()
            .isWithin(recordingDuration, getBlockBeatLength(beatsPerSecond));
        checkBeatTime("play start in recorded clip", recordedClip.getVelocity()).isEqualTo(velocity);

        // Exactly one note is expected under that key, with its start time and length unchanged.
        final TestNoteEventTimeline notesOfKey = recordedClip.getPolyphonicNotes().getNoteEvents(keySet, 0);
        check("recorded note count", notesOfKey.getEventCount()).isEqualTo(1);
        final TestInstrumentNoteEvent recordedNote = (TestInstrumentNoteEvent)cast(notesOfKey.getEvent(0),
            TestInstrumentNoteEvent.class);
        check("recorded note start time", recordedNote.getStartTime()).isEqualTo(noteTime);
        check("recorded note duration", recordedNote.getDuration()).isEqualTo(1.0);
    }
}
