package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.dummy_windowing_system.DummyPopupWindowHandle;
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
 * Job: the user selects tracks, devices and clips by clicking them and edits what is selected. In
 * the running program, after the demo choice and three tracks added (two instrument tracks and an
 * audio track), with the arranger and the inspector shown: a click on the second track's header
 * selects it (the inspector shows it), a shift-click on the third's adds it, and the select previous
 * track action moves the selection to the first. A click on a device put on the first track's chain
 * selects it; copy, a click on the second track's header and paste put a copy of it, with its
 * parameter's value, on the second track's chain, and the copy clicked and deleted is taken out again.
 * The second track renamed opens the name editor over its header, and the name typed there and
 * Enter rename it: its header, the inspector and its mixer strip show the new name, and a click on
 * the first track's strip selects that track. The first two
 * tracks grouped show the group track's header above both tracks' lanes, and ungrouped the three
 * lanes alone. A pencil drag from beat 2.3 to 5.7 draws a note clip from beat 2 to 6 on the first
 * track and an audio clip on the audio track, which undo takes away. A click with the pointer on
 * the note clip's header selects it; the transport bar's Edit menu's duplicate puts a copy of it
 * right after it, and the menu's delete takes it off its track. Every click, key and drag is
 * posted on the display at the widgets' laid-out bounds; each edit is one step of the undo history.
 */
class SelectAndEditTest {

    private static final PropertyKey MIX = new PropertyKey("Mix");

    @Test
    void tracksDevicesAndClipsAreSelectedByClicksAndEdited(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, SelectAndEditTest.class, "steps");
    }

    static Object steps(final MainWindow window) throws Exception {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TrackSelection selection = project.getDocumentView().getTrackSelection();
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 third = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        // The note editor layout, whose default panel the arranger is, is shown, and the inspector.
        StartBehindMachineId.runAction(window, DocumentViewController.selectSubPanel3Action);
        DummyScreen.click(MixerTransportPanelsTest.find(window, TabButton.class, b -> "Inspector".equals(b.getText())));
        return (Callable<Object>) () -> {
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            DummyScreen.click(lanes.getHeader(second).getHeaderPanel());
            return (Callable<Object>) () -> {
                assertEquals(List.of(second), selection.getSelectedTracks());
                assertEquals(List.of(second), list(project.getSelectionList()), "the document's selection");
                assertNotNull(MixerTransportPanelsTest.find((Component) StartBehindMachineId.controller(window)
                    .findPanel(InspectorView.class), TextLabel.class, l -> "Inst 2".equals(l.getText())), "the inspector shows it");
                DummyScreen.shiftClick(lanes.getHeader(third).getHeaderPanel());
                return (Callable<Object>) () -> {
                    assertEquals(List.of(second, third), selection.getSelectedTracks());
                    StartBehindMachineId.runAction(window, DocumentViewController.selectPreviousTrackAction);
                    assertEquals(List.of(first), selection.getSelectedTracks());
                    return devices(window, project, lanes, first, second);
                };
            };
        };
    }

    /** A device clicked, copied and pasted on another track, and the copy clicked and deleted. */
    private static Object devices(final MainWindow window, final Prj project, final ArrangerLanes lanes,
            final Track2 first, final Track2 second) throws Exception {
        final ChainDevice chorus = DeviceInstance.create(CoreDeviceRegistry.chorusDeviceId);
        first.getDeviceChain().insertDevice(chorus, 0, true, null);
        chorus.setProperty(MIX, 0.75);
        return (Callable<Object>) () -> {
            DummyScreen.click(deviceLabel(window, "Chorus"));
            return (Callable<Object>) () -> {
                assertEquals(List.of(chorus), list(project.getSelectionList()));
                StartBehindMachineId.runAction(window, EditActions.copyAction);
                DummyScreen.click(lanes.getHeader(second).getHeaderPanel());
                return (Callable<Object>) () -> {
                    StartBehindMachineId.runAction(window, EditActions.pasteAction);
                    final ChainDevice copy = second.getDeviceChain().getDevice(0);
                    assertNotSame(chorus, copy);
                    assertEquals(0.75, copy.getProperty(MIX));
                    assertEquals(List.of(chorus), first.getDeviceChain().getDevices());
                    project.undo();
                    assertEquals(0, second.getDeviceChain().size(), "the paste is one undo step");
                    project.redo();
                    return (Callable<Object>) () -> {
                        DummyScreen.click(deviceLabel(window, "Chorus"));
                        return (Callable<Object>) () -> {
                            assertEquals(List.of(second.getDeviceChain().getDevice(0)), list(project.getSelectionList()));
                            StartBehindMachineId.runAction(window, EditActions.deleteAction);
                            assertEquals(0, second.getDeviceChain().size(), "the selected device is deleted");
                            project.undo();
                            assertEquals(1, second.getDeviceChain().size());
                            project.redo();
                            return rename(window, project, lanes, second);
                        };
                    };
                };
            };
        };
    }

    /** The second track renamed in the editor over its header: its header, the inspector and its strip show the name. */
    private static Object rename(final MainWindow window, final Prj project, final ArrangerLanes lanes, final Track2 second) {
        StartBehindMachineId.runAction(window, TrackActions.renameTrackAction);
        final InlineTextEditor editor = InlineTextEditor.getShown();
        final DummyPopupWindowHandle over = (DummyPopupWindowHandle) DummyScreen.windowOf(editor);
        assertEquals(lanes.getHeader(second).getScreenPosition().getX(), over.getX(), "the editor opens over the header");
        assertEquals(lanes.getHeader(second).getScreenPosition().getY(), over.getY());
        DummyScreen.type(editor, "Bass Line 7");
        DummyScreen.key(editor, Key.ENTER);
        return (Callable<Object>) () -> {
            assertNull(InlineTextEditor.getShown());
            assertEquals("Bass Line 7", second.getDisplayName());
            assertEquals("Bass Line 7", lanes.getHeader(second).getHeaderPanel().getLabel().getText());
            assertNotNull(MixerTransportPanelsTest.find((Component) StartBehindMachineId.controller(window)
                .findPanel(InspectorView.class), TextLabel.class, l -> "Bass Line 7".equals(l.getText())));
            DummyScreen.click(MixerTransportPanelsTest.find(window, TabButton.class, b -> "Mixer".equals(b.getText())));
            return (Callable<Object>) () -> {
                final MixerPanel mixer = MixerTransportPanelsTest.find(window, MixerPanel.class, m -> m.isShowing());
                final WidgetAdjuster strip = MixerTransportPanelsTest.find(mixer, WidgetAdjuster.class, s -> s.getTrack() == second);
                assertNotNull(MixerTransportPanelsTest.find(strip, TextLabel.class, l -> "Bass Line 7".equals(l.getText())));
                final Object first = project.getRootTrackGroup().getMainTrack(0);
                DummyScreen.click(MixerTransportPanelsTest.find(MixerTransportPanelsTest.find(mixer, WidgetAdjuster.class,
                    s -> s.getTrack() == first), TextLabel.class, l -> true));
                return (Callable<Object>) () -> {
                    assertEquals(List.of(first), project.getDocumentView().getTrackSelection().getSelectedTracks(),
                        "a click on a strip's name selects its track");
                    StartBehindMachineId.runAction(window, DocumentViewController.selectSubPanel3Action);
                    return (Callable<Object>) () -> group(window, project, lanes);
                };
            };
        };
    }

    /** The first two tracks grouped: the group's header above both lanes; ungrouped, the lanes alone. */
    private static Object group(final MainWindow window, final Prj project, final ArrangerLanes lanes) {
        final TypedTreeGroup root = project.getRootTrackGroup();
        final List<?> tracks = new ArrayList<>(root.getMainTracks());
        DummyScreen.click(lanes.getHeader(tracks.get(0)).getHeaderPanel());
        DummyScreen.shiftClick(lanes.getHeader(tracks.get(1)).getHeaderPanel());
        return (Callable<Object>) () -> {
            assertTrue(StartBehindMachineId.runAction(window, TrackActions.groupTracksAction));
            final TypedTreeGroup group = (TypedTreeGroup) root.getMainTrack(0);
            assertEquals(tracks.subList(0, 2), group.getMainTracks());
            assertEquals(List.of(group, tracks.get(0), tracks.get(1), tracks.get(2)), shown(lanes));
            assertEquals("Group 1", lanes.getHeader(group).getHeaderPanel().getLabel().getText());
            assertTrue(StartBehindMachineId.runAction(window, TrackActions.ungroupTracksAction));
            assertEquals(tracks, shown(lanes));
            project.undo();
            assertEquals(List.of(group, tracks.get(0), tracks.get(1), tracks.get(2)), shown(lanes), "the ungroup is one undo step");
            project.redo();
            return pencil(window, project, lanes, (Track2) tracks.get(0), (Track2) tracks.get(2));
        };
    }

    /** Pencil drags from beat 2.3 to 5.7: a note clip on the grid, and an audio clip that undo takes away. */
    private static Object pencil(final MainWindow window, final Prj project, final ArrangerLanes lanes,
            final Track2 instrument, final Track2 audio) {
        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
        final ClipLaneWidget lane = lane(lanes, instrument);
        DummyScreen.drag(lane, lanes.timeToX(2.3), lane.getHeight() / 2.0, lanes.timeToX(5.7), lane.getHeight() / 2.0, 4);
        final ClipLaneWidget audioLane = lane(lanes, audio);
        DummyScreen.drag(audioLane, lanes.timeToX(2.3), audioLane.getHeight() / 2.0, lanes.timeToX(5.7), audioLane.getHeight() / 2.0, 4);
        return (Callable<Object>) () -> {
            final ClipEditorBase clip = (ClipEditorBase) instrument.getClips().get(0);
            assertTrue(clip instanceof NoteClip);
            assertEquals(2.0, clip.getStartTime(), "the clip starts on the grid line");
            assertEquals(6.0, clip.getEndTime());
            assertTrue(audio.getClips().get(0) instanceof ArrangerClip, "an audio clip on the audio track");
            project.undo();
            assertEquals(List.of(), audio.getClips());
            assertEquals(List.of(clip), instrument.getClips());
            return clip(window, project, lanes, instrument, clip);
        };
    }

    /** The clip clicked with the pointer, duplicated and deleted through the Edit menu. */
    private static Object clip(final MainWindow window, final Prj project, final ArrangerLanes lanes, final Track2 track,
            final ClipEditorBase clip) {
        StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
        DummyScreen.drag(lane(lanes, track), lanes.timeToX(3.0), 5, lanes.timeToX(3.0), 5, 0);
        return (Callable<Object>) () -> {
            assertEquals(List.of(clip), list(project.getSelectionList()), "a click on its header selects the clip");
            return edit(window, "duplicate", () -> {
                final ClipEditorBase copy = (ClipEditorBase) track.getClips().get(1);
                assertEquals(List.of(6.0, 10.0), List.of(copy.getStartTime(), copy.getEndTime()), "a copy right after it");
                project.undo();
                assertEquals(List.of(clip), track.getClips(), "the duplicate is one undo step");
                return edit(window, "delete", () -> {
                    assertEquals(List.of(), track.getClips(), "the selected clip is deleted");
                    assertEquals(List.of(), list(project.getSelectionList()), "the deleted clip leaves the selection");
                    project.undo();
                    assertEquals(List.of(clip), track.getClips(), "the delete is one undo step");
                    return null;
                });
            });
        };
    }

    /** A click on the transport bar's "Edit" button, then on its menu's entry, then the next step. */
    private static Object edit(final MainWindow window, final String entry, final Callable<Object> next) {
        DummyScreen.click(MixerTransportPanelsTest.find(MixerTransportPanelsTest.find(window, TransportToolbar.class, bar -> true),
            TextLabel.class, l -> "Edit".equals(l.getText())));
        return (Callable<Object>) () -> {
            DummyScreen.click(MenuActionsTest.entry(entry));
            return next;
        };
    }

    /** The lane the arranger shows for the track. */
    private static ClipLaneWidget lane(final ArrangerLanes lanes, final Track2 track) {
        return MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, lane -> lane.getOwnerTree().getOwnerTrack() == track);
    }

    /** The tracks whose headers the arranger shows, from the top down. */
    private static List<Object> shown(final ArrangerLanes lanes) {
        DummyScreen.windowOf(lanes); // laid out as it is now
        final List<Component> rows = new ArrayList<>(lanes.getChildComponents());
        rows.sort(java.util.Comparator.comparingLong(row -> row.getBounds().getY()));
        final List<Object> tracks = new ArrayList<>();
        for (final Component child : rows) {
            if (child instanceof ArrangerTrackMixerSection) {
                final MidiNoteTarget track = ((ArrangerTrackMixerSection) child).getTrack();
                tracks.add(((ArrangerTrackMixerSection) child).isGroupSection() ? track.getGroup() : track);
            }
        }
        return tracks;
    }

    /** The label of the device the device panel shows by its name. */
    private static TextLabel deviceLabel(final MainWindow window, final String name) {
        return MixerTransportPanelsTest.find(MixerTransportPanelsTest.find(window, DeviceViewNode.class, d -> true),
            TextLabel.class, l -> name.equals(l.getText()));
    }

    private static List<Object> list(final MessageList items) {
        final List<Object> list = new ArrayList<>();
        items.forEach(list::add);
        return list;
    }
}
