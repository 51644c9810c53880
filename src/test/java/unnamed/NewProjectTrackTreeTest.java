package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a new project has a track tree and tracks are added to it. In the running program, after
 * the start's demo choice, the new project's tracks are added with the document view controller's
 * "Create Instrument/Audio Track" actions, which the product's limits enable (an unlicensed start
 * sets no limit, so a writable project may have tracks added); the test bot's way adds another (a
 * preset entry picked in the project's item selection).
 */
class NewProjectTrackTreeTest {

    @Test
    void aNewProjectHasATrackTreeAndTracksAreAddedToIt(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, NewProjectTrackTreeTest.class, "addTracks");
    }

    static void addTracks(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TypedTreeGroup root = project.getRootTrackGroup();
        assertEquals(0, root.getMainTrackCount());
        assertSame(root, project.getDocumentView().getTrackGroup());
        assertTrue(project.getCapabilities().getCanCreateTrack().getBoolValue());

        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        assertSame(root, first.getParentGroup());
        assertSame(root, second.getParentGroup());
        assertSame(first, root.getMainTrack(0));
        assertSame(second, root.getMainTrack(1));
        assertEquals(TrackContentType.INSTRUMENT, first.getContentType());
        assertEquals(TrackContentType.AUDIO, second.getContentType());
        assertSame(project, second.getProject());

        // The test bot's way (FC TestProject.insertTrack): a preset entry picked in the project's
        // item selection makes a track at the top level.
        final ItemSelection picked = project.getContext().getItemSelection();
        picked.setEntry(EntryKey.INSTRUMENT);
        final Track2 third = (Track2) picked.getCreatedTrack();
        assertSame(root, third.getParentGroup());
        assertEquals(2, root.indexOfTrack(third));
        assertEquals(TrackContentType.INSTRUMENT, third.getContentType());
    }
}
