/*
 * Copies an arranger clip into the first launcher slot of the same instrument track through the
 * project's item selection, then checks that the slot holds a note clip and that the arranger
 * still holds its one clip, so the insert copies rather than moves.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestItemSelection;
import com.drarovan.flt.app.testing.TestMatrixSlot;
import com.drarovan.flt.app.testing.TestNoteClipEventTimeline;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestTrack;

import unnamed.EntryKey;

/**
 * Copying clips from the arranger into a clip launcher slot.
 */
public class ArrangerToClipLauncherTests extends DrarovanStudioTest {

    @TestOptions
    public void copyClipToSlot() {
        final TestProject project = createTestProject(8, 0);
        final TestTrack track = project.addTrack(EntryKey.INSTRUMENT);
        final TestNoteClipEventTimeline timeline = track.getClipTimeline();
        timeline.addNoteAt(0.0, 4.0);
        check("clip count", timeline.getEventCount()).isEqualTo(1);
        final TestItemSelection selection = project.getItemSelection();
        // Cleared first so the selection holds only this clip and nothing left from earlier steps.
        selection.clearSelection();
        selection.select(timeline.getEvent(0));
        final TestMatrixSlot slot = track.getClipSlot(0);
        // The selection is inserted through a view of slot 0, at position 0.
        slot.createSlotView().insertSelection(selection, 0);
        check("Copied clip", slot.getNoteClip()).isNotNull();
        check("clip count in arranger", timeline.getEventCount()).isEqualTo(1);
    }
}
