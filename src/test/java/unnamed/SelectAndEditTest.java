package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceInstance;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs: the user selects tracks and devices by clicking them and edits the selected device; and
 * selects a clip drawn with the pencil by clicking it and edits it from the Edit menu. In the
 * running program, after the demo choice: with three tracks added and the inspector shown, a click
 * on the second track's header selects it (the inspector shows it), a shift-click on the third's
 * adds it, and the select previous track action moves the selection to the first; a click on a
 * device put on the first track's chain selects it; copy, a click on the second track's header and
 * paste put a copy of it on the second track's chain, one undo step, and the copy clicked and
 * deleted is taken out again; a click on the first track's mixer strip selects that track, and delete
 * takes it out of the project and of the track selection. With an
 * instrument and an audio track added, a pencil drag from beat 2.3 to 5.7 draws a note clip from
 * beat 2 to 6 on the first and an audio clip on the second, which undo takes away and redo puts back; a click with the
 * pointer on the note clip's header selects it (the clip looping), a drag of its right edge from beat 5.9 to 8.2
 * ends it at beat 8, which the Edit menu's "Undo Change Clip End" takes back; the transport bar's Edit menu's duplicate puts a
 * copy of it right after it, and the menu's cut takes it off its track and out of the document's and
 * the lanes' selections, each one undo step. Last the audio clip's right edge (the clip shown in the
 * clip editor before the note clip) is dragged the same way.
 * Every click, key and drag is posted on the display at the widgets' laid-out bounds.
 */
class SelectAndEditTest {

    @Test
    void tracksAndDevicesAreSelectedByClicksAndTheDeviceEdited(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, SelectAndEditTest.class, "tracksAndDevices");
    }

    static Object tracksAndDevices(final MainWindow window) throws Exception {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TrackSelection selection = project.getDocumentView().getTrackSelection();
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 third = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final ChainDevice chorus = DeviceInstance.create(CoreDeviceRegistry.chorusDeviceId);
        first.getDeviceChain().insertDevice(chorus, 0, true, null);
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        return MenuActionsTest.inTurns(List.<Runnable>of(
            () -> DummyScreen.click(BrowserLibraryTest.tab(window, "Inspector")),
            () -> DummyScreen.click(lanes.getHeader(second).getHeaderPanel()),
            () -> {
                assertEquals(List.of(second), selection.getSelectedTracks());
                assertEquals(List.of(second), list(project.getSelectionList()), "the document's selection");
                assertNotNull(MixerTransportPanelsTest.find((Component) StartBehindMachineId.controller(window)
                    .findPanel(InspectorView.class), TextLabel.class, l -> "Inst 2".equals(l.getText())), "the inspector shows it");
                DummyScreen.shiftClick(lanes.getHeader(third).getHeaderPanel());
            },
            () -> {
                assertEquals(List.of(second, third), selection.getSelectedTracks());
                StartBehindMachineId.runAction(window, DocumentViewController.selectPreviousTrackAction);
                assertEquals(List.of(first), selection.getSelectedTracks());
            },
            () -> DummyScreen.click(DeviceParametersTest.label(window, "Chorus")),
            () -> {
                assertEquals(List.of(chorus), list(project.getSelectionList()), "a click on the device selects it");
                StartBehindMachineId.runAction(window, EditActions.copyAction);
                DummyScreen.click(lanes.getHeader(second).getHeaderPanel());
            },
            () -> {
                StartBehindMachineId.runAction(window, EditActions.pasteAction);
                assertNotSame(chorus, second.getDeviceChain().getDevice(0), "a copy is pasted on the second track");
                project.undo();
                assertEquals(0, second.getDeviceChain().size(), "the paste is one undo step");
                project.redo();
            },
            () -> DummyScreen.click(DeviceParametersTest.label(window, "Chorus")),
            () -> {
                StartBehindMachineId.runAction(window, EditActions.deleteAction);
                assertEquals(0, second.getDeviceChain().size(), "the selected device is deleted");
                project.undo();
                assertEquals(1, second.getDeviceChain().size());
                DummyScreen.click(BrowserLibraryTest.tab(window, "Mixer"));
            },
            () -> DummyScreen.click(MixerTransportPanelsTest.find(MixerTransportPanelsTest.find(window, WidgetAdjuster.class,
                strip -> strip.getTrack() == first), TextLabel.class, l -> true)),
            () -> {
                assertEquals(List.of(first), selection.getSelectedTracks(), "a click on a strip's name selects its track");
                StartBehindMachineId.runAction(window, EditActions.deleteAction);
                assertNull(first.getParentGroup(), "the selected track is deleted");
                assertEquals(List.of(), selection.getSelectedTracks(), "a deleted track leaves the track selection");
            }), null);
    }

    @Test
    void aClipDrawnWithThePencilIsSelectedByAClickAndEditedFromTheEditMenu(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, SelectAndEditTest.class, "clip");
    }

    static Object clip(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 audio = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final ClipEditorBase[] clip = new ClipEditorBase[1];
        final List<Runnable> steps = new ArrayList<>(List.of(() -> {
            StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
            for (final Track2 on : List.of(track, audio)) {
                final ClipLaneWidget lane = lane(lanes, on);
                DummyScreen.drag(lane, lanes.timeToX(2.3), lane.getHeight() / 2.0, lanes.timeToX(5.7), lane.getHeight() / 2.0, 4);
            }
        }, () -> {
            clip[0] = (ClipEditorBase) track.getClips().get(0);
            assertTrue(clip[0] instanceof NoteClip);
            assertEquals(List.of(2.0, 6.0), List.of(clip[0].getStartTime(), clip[0].getEndTime()), "the clip lies on the grid lines");
            assertTrue(audio.getClips().get(0) instanceof ArrangerClip, "an audio clip on the audio track");
            project.undo();
            assertEquals(List.of(), audio.getClips());
            assertEquals(List.of(clip[0]), track.getClips());
        }));
        steps.addAll(PianoRollEditTest.edit(window, "Redo Create Clip"));
        steps.addAll(List.of(() -> {
            assertEquals(1, audio.getClips().size(), "the Edit menu's redo puts the audio clip back");
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            ((NoteClip) clip[0]).getLoopProperties().setLoopEnabled(true);
            DummyScreen.click(lane(lanes, track), lanes.timeToX(3.0), 5, 0);
        }, () -> assertEquals(List.of(clip[0]), list(project.getSelectionList()), "a click on its header selects the clip"),
            () -> DummyScreen.drag(lane(lanes, track), lanes.timeToX(5.9), 5, lanes.timeToX(8.2), 5, 4),
            () -> assertEquals(List.of(2.0, 8.0), List.of(clip[0].getStartTime(), clip[0].getEndTime()), "its right edge dragged moves its end")));
        steps.addAll(PianoRollEditTest.edit(window, "Undo Change Clip End"));
        steps.add(() -> assertEquals(6.0, clip[0].getEndTime(), "the edge drag is one undo step"));
        steps.addAll(PianoRollEditTest.edit(window, "duplicate"));
        steps.add(() -> {
            final ClipEditorBase copy = (ClipEditorBase) track.getClips().get(1);
            assertEquals(List.of(6.0, 10.0), List.of(copy.getStartTime(), copy.getEndTime()), "a copy right after it");
            project.undo();
            assertEquals(List.of(clip[0]), track.getClips(), "the duplicate is one undo step");
        });
        steps.addAll(PianoRollEditTest.edit(window, "cut"));
        steps.add(() -> {
            assertEquals(List.of(), track.getClips(), "the selected clip is cut");
            assertEquals(List.of(), list(project.getSelectionList()), "the cut clip leaves the selection");
            assertFalse(lane(lanes, track).getSelection().isSelected(clip[0]), "and the clip selection the lanes read");
            project.undo();
            assertEquals(List.of(clip[0]), track.getClips(), "the cut is one undo step");
            DummyScreen.drag(lane(lanes, audio), lanes.timeToX(5.9), 5, lanes.timeToX(8.2), 5, 4);
        });
        steps.add(() -> assertEquals(8.0, ((ClipEditorBase) audio.getClips().get(0)).getEndTime(),
            "so is the audio clip's, once the clip editor has shown another clip"));
        return MenuActionsTest.inTurns(steps, null);
    }

    /** The lane the arranger shows for the track. */
    private static ClipLaneWidget lane(final ArrangerLanes lanes, final Track2 track) {
        return MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, lane -> lane.getOwnerTree().getOwnerTrack() == track);
    }

    private static List<Object> list(final MessageList items) {
        final List<Object> list = new ArrayList<>();
        items.forEach(list::add);
        return list;
    }
}
