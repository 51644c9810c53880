package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a note clip is placed on a track in the arranger and its notes are edited. In the running
 * program, after the start's demo choice, the track is added with the "Create Instrument Track"
 * action; the clip goes on the track's clip lane; notes are inserted as the note editor inserts
 * them, moved a whole tone up as the clip's transpose action moves them, and deleted as the clip
 * deletes a lane's notes in a time range; each edit is one step of the project's undo history.
 */
class NoteClipEditTest {

    /** The clip's notes as key@start, in lane order. */
    private static List<String> notes(final NoteClip clip) {
        final List<String> notes = new ArrayList<>();
        for (final Object lane : clip.getLaneContainer().getLanes()) {
            for (final Object note : ((Lane) lane).getElements()) {
                notes.add(((Lane) lane).getSlot() + "@" + ((InstrumentNote) note).getStartTime());
            }
        }
        return notes;
    }

    @Test
    void notesOfAClipOnATrackAreAddedMovedDeletedAndUndone(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, NoteClipEditTest.class, "editNotes");
    }

    static void editNotes(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final NoteClip clip = track.createNoteClip(4.0, 8.0);
        assertSame(clip, track.getClips().get(0));

        clip.insertNote(0.0, 1.0, 60, 0, 0.8f, null);
        clip.insertNote(1.0, 2.0, 64, 0, 0.8f, null);
        assertEquals(List.of("60@0.0", "64@1.0"), notes(clip));
        clip.transpose(2);
        assertEquals(List.of("62@0.0", "66@1.0"), notes(clip));
        clip.getSequence().deleteNotesInRange(0.0, 1.5, 0, 62);
        assertEquals(List.of("66@1.0"), notes(clip));

        project.undo();
        assertEquals(List.of("62@0.0", "66@1.0"), notes(clip));
        project.undo();
        assertEquals(List.of("60@0.0", "64@1.0"), notes(clip));
        project.undo();
        assertEquals(List.of("60@0.0"), notes(clip));
        project.redo();
        assertEquals(List.of("60@0.0", "64@1.0"), notes(clip));
    }
}
