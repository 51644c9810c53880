package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: deleting a track. In the running program, after the start's demo choice, two tracks are
 * added with the "Create Instrument Track" action; the first one's delete request
 * (Track2.requestDelete, as the program's own tests delete a track) takes it out of the project
 * and leaves the other one.
 */
class TrackDeleteTest {

    @Test
    void aDeletedTrackIsGone(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, TrackDeleteTest.class, "deleteTrack");
    }

    static void deleteTrack(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TypedTreeGroup root = project.getRootTrackGroup();
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        assertEquals(2, root.getMainTrackCount());

        first.requestDelete();
        assertEquals(1, root.getMainTrackCount());
        assertSame(second, root.getMainTrack(0));
        assertNull(first.getParentGroup());
    }

    @Test
    void theNeighbourOfADeletedTrackIsSelected(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, TrackDeleteTest.class, "deleteTrackSelectsNeighbour");
    }

    static void deleteTrackSelectsNeighbour(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);

        first.requestDelete();
        assertSame(second, project.getSession().getSelection().getFocusedItem());
    }
}
