package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.AutomationLane;
import unnamed.AutomationTarget;
import unnamed.AutomationType;
import unnamed.ItemSelectionNode;
import unnamed.MidiAtomSet;
import unnamed.Track2;
import unnamed.TypedTreeGroup;

/**
 * Test wrapper for a track: its device chain, clip launcher slots, clip timeline and automation
 * lanes. Every change is one undo step of the project.
 */
public class TestTrack extends TestModelObject {

    public TestTrack(DrarovanStudioTest test, Track2 target) {
        super(test, (Group) (Object) target);
    }

    /** For the wrappers of tracks that are groups of tracks. */
    protected TestTrack(DrarovanStudioTest test, Group target) {
        super(test, target);
    }

    private Track2 track() {
        return (Track2) target;
    }

    public TestDeviceChain getDeviceChain() {
        return fetchAs(() -> track().getDeviceChain(), TestDeviceChain.class);
    }

    /**
     * The launcher slot of the scene at the index; the track gives the project the scenes up to it
     * first, as it does for a clip put into a slot past the last scene.
     */
    public TestMatrixSlot getClipSlot(final int index) {
        return fetchAs(() -> {
            track().addScenesUpTo(index);
            return track().getLauncherSlot(index);
        }, TestMatrixSlot.class);
    }

    public TestNoteClipEventTimeline getClipTimeline() {
        return fetchAs(() -> track().getTimeline().getClipLane(), TestNoteClipEventTimeline.class);
    }

    public TestAutomationLane getAutomationLane(final TestObject parameter) {
        return fetchAs(() -> track().getAutomationLaneFor((AutomationTarget) parameter.getObject()),
            TestAutomationLane.class);
    }

    public int getAutomationLaneCount() {
        return callOnApp(() -> track().getAutomationLanes().size());
    }

    /**
     * Adds the automation lane of the MIDI parameter of the given channel, type and number.
     */
    public void addAutomationLane(final int channel, final AutomationType type, final int number) {
        runOnApp(() -> {
            recordUndoStep("Add automation lane");
            track().setMidiValue(channel, type, number);
            final Object atom = track().getMidiAtoms().getAtom(channel, type, number);
            final AutomationLane lane = track().getAutomationLaneFor((AutomationTarget) atom);
            if (track().getAutomationLanes().indexOf(lane) < 0) {
                track().addLaneAt(lane, track().getAutomationLanes().size());
            }
            commitChanges();
        });
    }

    public void removeAutomationLane(final int index) {
        runOnApp(() -> {
            final List lanes = track().getAutomationLanes();
            checkIndex(index).isValidIndexOf(lanes);
            track().deleteAutomationLane((AutomationLane) lanes.get(index));
            commitChanges();
        });
    }

    /** The track's output routing choices, read on the app thread. */
    public ItemSelectionNode getOutputRouting() {
        return callOnApp(() -> (ItemSelectionNode) track().getOutputRouting());
    }

    public TestMidiParameterContainer getAutomationParameters() {
        return fetchAs(() -> (MidiAtomSet) track().getMidiAtoms(), TestMidiParameterContainer.class);
    }

    public String getDisplayName() {
        return callOnApp(() -> track().getDisplayName());
    }

    public void setName(final String name) {
        runOnApp(() -> {
            track().setName(name);
            commitChanges();
        });
    }

    /** Same as {@link #setName}. */
    public void rename(String name) {
        setName(name);
    }

    /**
     * Places a copy of the track right after it, in the same group.
     */
    public void duplicate() {
        runOnApp(() -> {
            recordUndoStep("Duplicate track");
            final TypedTreeGroup group = track().getParentGroup();
            final Group copy = track().copy(com.drarovan.ramona.core.ClipPasteKind.DUPLICATE);
            group.insertChild((unnamed.TypedNode) copy, group.indexOfTrack(track()) + 1);
            commitChanges();
        });
    }

    public void delete() {
        runOnApp(() -> {
            recordUndoStep("Delete track");
            track().requestDelete();
            commitChanges();
        });
    }
}
