package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.master.device.DeviceInstance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Job: the user's copy, paste and duplicate of tracks and devices. Two tracks are made as the "Create
 * Instrument/Audio Track" actions make them, the first is selected (the document's selection
 * list, as the application's current selection fills it) and duplicated as the view's duplicate
 * action does (the document's duplicateSelection); the copy of the track clipboard is pasted after
 * the second track as the paste action pastes the application's clipboard (a copy at the header
 * point of the last selected track); a device of the second track is selected and duplicated. The
 * copies stand where they were put, the originals stay as
 * they were, and each paste is one step of the undo history.
 */
class CopyAndPasteTest {

    @AfterEach
    void releaseDocument() {
        ActiveDocument.release(this);
    }

    @Test
    void tracksAndDevicesAreDuplicatedAndPastedAsCopiesAtTheChosenPlace() {
        final Prj project = Prj.createNew("test");
        ActiveDocument.set(this, project);
        final ProjectDocument document = ActiveDocument.get();
        final Track2 bass = document.getDocumentView().getTrackSelection().createTrack(TrackType.INSTRUMENT);
        final Track2 drums = document.getDocumentView().getTrackSelection().createTrack(TrackType.AUDIO);
        bass.setName("Bass");
        final TypedTreeGroup root = project.getRootTrackGroup();

        project.LgY(root, Collections.singletonList(bass));
        document.duplicateSelection();
        final Track2 duplicate = (Track2) root.getMainTrack(1);
        assertNotSame(bass, duplicate);
        assertEquals("Bass", duplicate.getName());
        assertEquals(TrackContentType.INSTRUMENT, duplicate.getContentType());
        assertNotSame(bass.getDeviceChain(), duplicate.getDeviceChain());
        assertEquals(Arrays.asList(bass, duplicate, drums), root.getMainTracks());

        project.LgY(root, Collections.singletonList(drums));
        assertTrue(TrackHeaderInsertionPoint.forItem(drums, false, null).accept(new TrackClipboard(List.of(bass)),
            InsertModifier.COPY.getBitMask(), null));
        final Track2 pasted = (Track2) root.getMainTrack(3);
        assertNotSame(bass, pasted);
        assertEquals("Bass", pasted.getName());
        assertSame(root, pasted.getParentGroup());
        assertEquals("Bass", bass.getName());
        assertSame(bass, root.getMainTrack(0));

        // A selected device is duplicated right after itself, a separate device with its values.
        final DeviceInstance chorus = new DeviceInstance();
        chorus.setName("Chorus");
        chorus.setProperty(new PropertyKey("Mix"), 0.5);
        drums.getDeviceChain().insertAll(List.of(chorus), true);
        project.LgY(drums.getDeviceChain(), List.of(chorus));
        document.duplicateSelection();
        assertEquals(2, drums.getDeviceChain().size());
        assertSame(chorus, drums.getDeviceChain().getDevice(0));
        assertNotSame(chorus, drums.getDeviceChain().getDevice(1));
        assertEquals(0.5, drums.getDeviceChain().getDevice(1).getProperty(new PropertyKey("Mix")));
        project.undo();
        project.undo();

        project.undo();
        assertEquals(Arrays.asList(bass, duplicate, drums), root.getMainTracks());
        project.undo();
        assertEquals(Arrays.asList(bass, drums), root.getMainTracks());
        project.redo();
        project.redo();
        assertEquals(Arrays.asList(bass, duplicate, drums, pasted), root.getMainTracks());
    }
}
