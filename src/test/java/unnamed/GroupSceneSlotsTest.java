package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a group's children as the clip launcher sees them. In the running program, after the
 * start's demo choice, scenes are created with the "Create Scene" action on the new project, with
 * a track made before them and one after (the "Create Instrument/Audio Track" actions): every
 * track, the master track included, has a launcher slot in each scene, and the group's children
 * (its items below its position) are its master track's slots, which its generic clear selects.
 */
class GroupSceneSlotsTest {

    @Test
    void aGroupsChildrenAreItsSlotsInEachScene(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, GroupSceneSlotsTest.class, "createScenes");
    }

    static void createScenes(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 before = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final GroupTrackNode root = (GroupTrackNode) project.getRootTrackGroup();
        assertTrue(StartBehindMachineId.runAction(window, DocumentViewController.createSceneAction));
        assertTrue(StartBehindMachineId.runAction(window, DocumentViewController.createSceneAction));
        final Track2 after = StartBehindMachineId.createTrack(window, TrackType.AUDIO);

        assertEquals(2, root.getPosition());
        for (final Track2 track : List.of(before, after, root.getMasterTrack())) {
            assertEquals(2, track.getPosition());
            assertSame(track, track.getChildAt(1).getTrack());
        }
        final List children = root.getItems(new int[] {1, 0});
        assertSame(root.getMasterTrack().getChildAt(1), children.get(0));
        assertSame(root.getMasterTrack().getChildAt(0), root.getItemAt(0));
        root.clear();
        assertTrue(((LauncherSlot) root.getChildAt(0)).isSelected());
    }
}
