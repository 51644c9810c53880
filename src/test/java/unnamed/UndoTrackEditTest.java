package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Job: a track edit is undone and redone. A track is added to a new project as the "Create
 * Instrument Track" action adds it (the active document's view's track selection), then the
 * project's undo and redo take it out and put it back. The test begins behind the action's
 * capability flag, which the product's limits set and which stays off here.
 */
class UndoTrackEditTest {

    @AfterEach
    void releaseDocument() {
        ActiveDocument.release(this);
    }

    @Test
    void anAddedTrackIsGoneAfterUndoAndBackAfterRedo() {
        final Prj project = Prj.createNew("test");
        final TypedTreeGroup root = project.getRootTrackGroup();
        assertFalse(project.canUndo());

        ActiveDocument.set(this, project);
        final Track2 track = ActiveDocument.get().getDocumentView().getTrackSelection().createTrack(TrackType.INSTRUMENT);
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
        assertSame(root, ActiveDocument.get().getDocumentView().getTrackSelection().createTrack(TrackType.AUDIO).getParentGroup());
    }

    @Test
    void aRenamedTrackGetsItsNameBackOnUndoAndTheUndoActionIsTold() {
        final Prj project = Prj.createNew("test");
        ActiveDocument.set(this, project);
        final Track2 track = ActiveDocument.get().getDocumentView().getTrackSelection().createTrack(TrackType.INSTRUMENT);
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
