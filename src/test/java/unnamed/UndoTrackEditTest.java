package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a track edit is undone and redone. In the running program, after the start's demo choice,
 * a track is added to the new project with the "Create Instrument Track" action, then the
 * project's undo and redo take it out and put it back; a track's new name is undone and redone.
 */
class UndoTrackEditTest {

    @Test
    void anAddedTrackIsGoneAfterUndoAndBackAfterRedo(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, UndoTrackEditTest.class, "undoAddedTrack");
    }

    static void undoAddedTrack(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TypedTreeGroup root = project.getRootTrackGroup();
        assertFalse(project.canUndo());

        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        assertSame(track, root.getMainTrack(0));
        assertTrue(project.canUndo());
        assertFalse(project.canRedo());

        project.undo();
        assertEquals(0, root.getMainTrackCount());
        assertNull(track.getParentGroup());
        assertFalse(project.canUndo());
        assertTrue(project.canRedo());

        project.redo();
        assertEquals(1, root.getMainTrackCount());
        assertSame(track, root.getMainTrack(0));
        assertSame(root, track.getParentGroup());
        assertTrue(project.canUndo());
        assertFalse(project.canRedo());

        // Undone, the track is no longer where new tracks go: the next one goes to the root group.
        project.undo();
        assertSame(root, StartBehindMachineId.createTrack(window, TrackType.AUDIO).getParentGroup());
    }

    @Test
    void aRenamedTrackGetsItsNameBackOnUndoAndTheUndoActionIsTold(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, UndoTrackEditTest.class, "undoRename");
    }

    static void undoRename(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final String before = track.getName();
        final int[] told = new int[1];
        project.getCanUndo().addListener(event -> told[0]++);
        project.getCanRedo().addListener(event -> told[0]++);

        track.setName("Renamed");
        assertEquals("Renamed", track.getName());
        assertEquals(2, told[0]);

        project.undo();
        assertEquals(before, track.getName());
        assertSame(track, project.getRootTrackGroup().getMainTrack(0));
        assertTrue(project.canRedo());
        assertEquals(4, told[0]);

        project.redo();
        assertEquals("Renamed", track.getName());
        assertFalse(project.canRedo());
        assertEquals(6, told[0]);
    }
}
