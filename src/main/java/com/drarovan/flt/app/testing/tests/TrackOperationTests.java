/*
 * Tests track operations through the test project wrappers: grouping and ungrouping selected audio
 * tracks, renaming with undo and redo, and duplicating an instrument track that carries MIDI
 * automation. Most steps go through TestProject and TestTrack. The MIDI setup and verification
 * instead run inside exec blocks that work on the underlying Track2 objects. The rename tests
 * share testRenameTrack, so valid and invalid names go through the same checks.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestItemSelection;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestTrack;
import com.drarovan.flt.app.testing.TestTrackGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutomationLane;
import unnamed.AutomationTarget;
import unnamed.AutomationType;
import unnamed.EntryKey;
import unnamed.Envelope;
import unnamed.MidiAtomSet;
import unnamed.MidiChannelParameter;
import unnamed.Track2;

public class TrackOperationTests extends DrarovanStudioTest {
    @TestOptions
    public void testTrackGrouping() {
        // Adds 16 audio tracks, selects them and expects 16 selected. After clearing the
        // selection, it expects the first entry of the project's track group to be a group holding
        // 16 tracks.
        final TestProject project = createTestProject(8, 0);
        final List<TestTrack> tracks = new ArrayList<>();
        final int trackCount = 16;
        for (int i = 0; i < trackCount; i++) {
            tracks.add(project.addTrack(EntryKey.AUDIO));
        }
        final TestItemSelection itemSelection = project.getItemSelection();
        // selectAll runs before the per-track select calls; the count check then expects exactly
        // the number of added tracks to be selected.
        itemSelection.selectAll();
        for (TestTrack track : tracks) {
            itemSelection.select(track);
        }
        check("Created Tracks", itemSelection.getSelectionCount()).isEqualTo(trackCount);
        itemSelection.clearSelection();
        check("Tracks in TrackGroup",
            ((TestTrackGroup)cast(project.getTrackGroup().getTrack(0), TestTrackGroup.class)).getTrackCount())
            .isEqualTo(trackCount);
    }

    @TestOptions
    public void testTrackGroupingAndUngrouping() {
        final TestProject project = createTestProject(8, 0);
        final List<TestTrack> tracks = new ArrayList<>();
        final int trackCount = 24;
        for (int i = 0; i < trackCount; i++) {
            tracks.add(project.addTrack(EntryKey.AUDIO));
        }
        final TestItemSelection itemSelection = project.getItemSelection();
        itemSelection.selectAll();
        for (TestTrack track : tracks) {
            itemSelection.select(track);
        }

        check("Created Tracks", itemSelection.getSelectionCount()).isEqualTo(trackCount);

        int tracksBefore = project.getTrackGroup().getTrackCount();
        itemSelection.clearSelection();
        ((TestTrackGroup)cast(project.getTrackGroup().getTrack(0), TestTrackGroup.class)).ungroup();
        itemSelection.invertSelection();

        int tracksAfter = project.getTrackGroup().getTrackCount();

        check("Tracks Before/After", tracksBefore).isEqualTo(tracksAfter);
    }


    @TestOptions
    public void testTrackRename() {
        testRenameTrack("Renamed");
    }

    @TestOptions
    public void testTrackRenameInvalid() {
        // Starts with an unpaired high surrogate
        testRenameTrack(new String(new char[] {0xD800, 0x0048, 0x0045, 0x004C, 0x004C, 0x004F}));
    }

    @SuppressWarnings("Duplicates")
    @TestOptions
    public void testDuplicateTrackWithMidiAutomations() {
        // Writes a MIDI value on all 16 channels for pitch bend and channel pressure with number
        // 0, and for each controller from 0 to 127. That is 130 writes per channel and 2080 in
        // total. It then gives every atom in the track's MIDI atom set an arrangement-envelope
        // point at 0 with value 0 and another at 16 with value 127.
        final TestProject project = createTestProject();
        final TestTrack testTrack = project.addTrack(EntryKey.INSTRUMENT);

        exec(() -> {
            final Track2 track = (Track2)testTrack.getObject();

            for (int channel = 0; channel < 16; ++channel) {
                track.setMidiValue(channel, AutomationType.PITCH_BEND, 0);
                track.setMidiValue(channel, AutomationType.CHANNEL_PRESSURE, 0);
                for (int controller = 0; controller < 128; ++controller) {
                    track.setMidiValue(channel, AutomationType.CHANNEL_CONTROLLER, controller);
                }
            }

            final MidiAtomSet midiAtoms = track.getMidiAtoms();
            final int atomCount = midiAtoms.size();
            for (int i = 0; i < atomCount; ++i) {
                final AutomationTarget midiChannelParameter = (AutomationTarget)midiAtoms.getAt(i);
                final AutomationLane automationLane = track.getAutomationLaneFor(midiChannelParameter);
                final Envelope envelope = automationLane.getArrangementEnvelope();
                envelope.addPoint(envelope.createPoint(0.0, 0.0, 0.0, envelope.getMode()));
                envelope.addPoint(envelope.createPoint(16.0, 127.0, 0.0, envelope.getMode()));
            }
        });

        // The copy is expected at index 1 of the project's track group, with as many automation
        // lanes as the source track.
        testTrack.duplicate();

        final TestTrack duplicateTrack = (TestTrack)project.getTrackGroup().getTrack(1);
        check("Duplicated Track Exists", duplicateTrack).isNotNull();
        check("Automation Lane Count", duplicateTrack.getAutomationLaneCount())
            .isEqualTo(testTrack.getAutomationLaneCount());

        // Walks the same channel, type and number combinations as the setup and requires each atom
        // and its automation lane to exist on the copy.
        exec(() -> {
            final Track2 track = (Track2)duplicateTrack.getObject();
            final MidiAtomSet midiAtoms = track.getMidiAtoms();
            for (int channel = 0; channel < 16; ++channel) {
                checkMidiParameterAutomation(track, midiAtoms, channel, AutomationType.PITCH_BEND, 0);
                checkMidiParameterAutomation(track, midiAtoms, channel, AutomationType.CHANNEL_PRESSURE, 0);
                for (int controller = 0; controller < 128; ++controller) {
                    checkMidiParameterAutomation(track, midiAtoms, channel, AutomationType.CHANNEL_CONTROLLER,
                        controller);
                }
            }
        });
    }

    /**
     * Looks up the atom for one channel, type and number and checks both the atom and its
     * automation lane. The early return stops the lane lookup from running with a null atom after
     * the first check has reported it.
     */
    private void checkMidiParameterAutomation(Track2 track, MidiAtomSet atoms, int channel, AutomationType type,
        int num) {
        final MidiChannelParameter midiAtom = atoms.getAtom(channel, type, num);
        check("Has " + type.getName() + "/" + num + " Atom on channel " + channel, midiAtom).isNotNull();
        if (midiAtom == null) {
            return;
        }
        final AutomationLane automationLane = track.getAutomationLaneFor((AutomationTarget)midiAtom);
        check("Has " + type.getName() + "/" + num + " AutomationLane on channel " + channel, automationLane)
            .isNotNull();
    }

    /**
     * A new instrument track starts with a non-empty display name and an empty name. After
     * setName, both must equal the given text. Undo must restore the empty name with redo
     * available, and redo must reapply the text unchanged; this includes the invalid string from
     * testTrackRenameInvalid.
     */
    private void testRenameTrack(String newTrackName) {
        final TestProject project = createTestProject();
        final TestTrack track = project.addTrack(EntryKey.INSTRUMENT);
        check(track.getDisplayName()).isNotEmpty();
        check(track.getName()).isEmpty();

        track.setName(newTrackName);

        check(track.getDisplayName()).isEqualTo(newTrackName);
        check(track.getName()).isEqualTo(newTrackName);
        check(project.canUndo());
        check(!project.canRedo());

        project.undo();

        check(track.getDisplayName()).isNotEmpty();
        check(track.getName()).isEmpty();
        check(project.canRedo());

        project.redo();

        check(track.getDisplayName()).isEqualTo(newTrackName);
        check(track.getName()).isEqualTo(newTrackName);
    }
}
