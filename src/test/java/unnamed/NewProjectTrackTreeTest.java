package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Job: a new project has a track tree and a track can be added to it. The project is made as the
 * application makes a new one (Prj.createNew); the tracks are added as the "Create Instrument/Audio
 * Track" actions of DocumentViewController add them: through the active document's view's track
 * selection, and as the test bot adds them (a preset entry picked in the project's item
 * selection). The test begins behind the actions' capability flag, which the product's limits
 * (the licence) set and which stays off here.
 */
class NewProjectTrackTreeTest {

    @AfterEach
    void releaseDocument() {
        ActiveDocument.release(this);
    }

    @Test
    void aNewProjectHasATrackTreeAndATrackCanBeAddedToIt() {
        final Prj project = Prj.createNew("test");
        final TypedTreeGroup root = project.getRootTrackGroup();
        assertNotNull(root);
        assertEquals(0, root.getChildCount());
        assertSame(root, project.getDocumentView().getTrackGroup());

        ActiveDocument.set(this, project);
        final ProjectDocument document = ActiveDocument.get();
        final Track2 first = document.getDocumentView().getTrackSelection().createTrack(TrackType.INSTRUMENT);
        final Track2 second = document.getDocumentView().getTrackSelection().createTrack(TrackType.AUDIO);

        assertSame(root, first.getParentGroup());
        assertSame(root, second.getParentGroup());
        assertEquals(2, root.getMainTrackCount());
        assertSame(first, root.getMainTrack(0));
        assertSame(second, root.getMainTrack(1));
        assertEquals(1, root.indexOfTrack(second));
        assertSame(project, second.getProject());
        assertSame(second, document.getDocumentView().getTrackSelection().getPrimaryTrack());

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
