package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Job: a group's children as the clip launcher sees them. Scenes are created as the "Create
 * Scene" action creates them, on a project with a track made before them and one after: every
 * track, the master track included, has a launcher slot in each scene, and the group's children
 * (its items below its position) are its master track's slots, which its generic clear selects.
 */
class GroupSceneSlotsTest {

    @AfterEach
    void releaseDocument() {
        ActiveDocument.release(this);
    }

    @Test
    void aGroupsChildrenAreItsSlotsInEachScene() {
        final Prj project = Prj.createNew("test");
        ActiveDocument.set(this, project);
        final TrackSelection tracks = ActiveDocument.get().getDocumentView().getTrackSelection();
        final Track2 before = tracks.createTrack(TrackType.INSTRUMENT);
        final GroupTrackNode root = (GroupTrackNode) project.getRootTrackGroup();
        root.createScene(0, project.getDocumentView().getSceneSelection());
        root.createScene(0, project.getDocumentView().getSceneSelection());
        final Track2 after = tracks.createTrack(TrackType.AUDIO);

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
