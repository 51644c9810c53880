/*
 * Creates a note clip in the first launcher slot of a new instrument track, clears the slot, and
 * checks that undo brings the clip back.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestMatrixSlot;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestTrack;

import unnamed.EntryKey;

/**
 * Clips in the clip launcher: creating a clip in a slot and clearing the slot again.
 */
public class ClipLauncherTests extends DrarovanStudioTest {

    @TestOptions
    public void createAndClearClip() {
        final TestProject project = createTestProject(8, 0);
        final TestTrack track = project.addTrack(EntryKey.INSTRUMENT);
        final TestMatrixSlot slot = track.getClipSlot(0);
        check("Created clip", slot.createNoteClip()).isNotNull();
        slot.clearClip();
        // getNoteClip must return null once the slot is cleared, and non-null again after the
        // undo.
        check("Cleared clip", slot.getNoteClip()).isEqualTo(null);
        project.undo();
        check("Restored clip", slot.getNoteClip()).isNotNull();
    }
}
