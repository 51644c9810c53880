package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the clip launcher. In the running program, after the start's demo choice, two tracks and
 * two scenes are added; the controller's toggle_clip_launcher action shows the launcher above the
 * arranger: a row of two slots for each track and the scenes under them, drawn. A double click on
 * the first track's first slot puts a note clip there; clicked while the project is not on the
 * engine, it plays nothing, nor once the project is put on the engine (the transport bar's
 * activate button). Then a click launches it and the engine stand-in plays it (the slot draws its
 * play mark, in another colour than the clip's box); a click on an empty slot of the second track
 * plays nothing there. A clip made in the second track's second slot, the second scene clicked
 * plays it, while the first track, empty in that scene, plays on. An arranger clip dropped into a
 * slot goes into the slot at the pointer, one undo step; Stop stops the launched clips. The input is
 * posted on the display at the widgets' bounds.
 */
class ClipLauncherTest {

    @Test
    void theClipLauncherShowsTheSlotsAndLaunchesClipsAndScenes(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, ClipLauncherTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        assertTrue(StartBehindMachineId.runAction(window, DocumentViewController.createSceneAction));
        assertTrue(StartBehindMachineId.runAction(window, DocumentViewController.createSceneAction));
        final TransportToolbar bar = MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true);
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TrackAreaView view = MixerTransportPanelsTest.find(window, TrackAreaView.class, v -> true);
        assertEquals(0, view.getHeight(), "the launcher starts hidden");
        assertTrue(StartBehindMachineId.runAction(window, DocumentViewController.toggleClipLauncherAction));
        return (Callable<Object>) () -> MenuActionsTest.inTurns(List.of(() -> {
            assertTrue(view.isClipLauncherVisible() && view.getHeight() > 0, "the toggle shows the launcher");
            assertEquals(4, slots(view).size(), "two slots of each track");
            assertEquals(2, view.findChildren(MatrixSceneView.class, true).size(), "and the two scenes");
            assertTrue(drawn(window, slots(view).get(3)), "the slots are drawn");
            DummyScreen.doubleClick(slots(view).get(0), 10, 8);
        }, () -> {
            assertNotNull(slot(first, 0).getClip(), "a double click puts a clip into the empty slot");
            DummyScreen.click(slots(view).get(0));
        }, () -> DummyScreen.click(MixerTransportPanelsTest.find(bar, Button.class, b -> b.isVisible() && b.getParent() instanceof SwitchPanel)),
            () -> { }, () -> {
            assertTrue(project.isEngineConnected(), "the project is on the engine");
            assertFalse(project.getTransport().isPlaying() || first.getLaunchedClip() != null || first.hasPendingLaunch(),
                "a slot clicked off the engine plays nothing, nor once the project is on it");
            DummyScreen.click(slots(view).get(0));
            DummyScreen.click(slots(view).get(2));
        }), playing(first, slot(first, 0), () -> {
            assertTrue(drawn(window, slots(view).get(0)), "the slot draws its clip");
            assertNull(second.getLaunchedClip(), "an empty slot launched plays nothing");
            assertNull(slot(second, 0).getClip(), "and stays empty");
            return MenuActionsTest.inTurns(List.of(() -> DummyScreen.doubleClick(slots(view).get(3), 10, 8), () -> {
                assertNotNull(slot(second, 1).getClip());
                DummyScreen.click((Component) view.findChildren(MatrixSceneView.class, true).get(1));
            }), playing(second, slot(second, 1), () -> {
                assertSame(slot(first, 0).getClip(), first.getLaunchedClip(), "the first track, empty in the scene, plays on");
                return dragged(window, view, first, second, bar);
            }));
        }));
    }

    /**
     * A note clip drawn in the first track's arranger lane and dragged by its header out of the lane
     * into its own empty second slot: that slot holds a copy, the arranger keeps the clip; the Edit
     * menu's undo takes the copy out of the slot. Stop stops the launched clips.
     */
    private static Object dragged(final MainWindow window, final TrackAreaView view, final Track2 first, final Track2 second,
            final TransportToolbar bar) {
        final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Insert Launcher Clips");
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final ClipLaneWidget lane = MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> l.getOwnerTree().getOwnerTrack() == first);
        return MenuActionsTest.inTurns(List.of(() -> {
            StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
            DummyScreen.drag(lane, lanes.timeToX(2.0), lane.getHeight() / 2.0, lanes.timeToX(6.0), lane.getHeight() / 2.0, 4);
        }, () -> {
            assertEquals(1, first.getClips().size(), "the pencil draws a clip");
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            final LauncherSlotWidget target = slots(view).get(1);
            DummyScreen.drag(lane, lanes.timeToX(3.0), 5, target.getScreenPosition().getX() - lane.getScreenPosition().getX()
                + target.getWidth() / 2.0, target.getScreenPosition().getY() - lane.getScreenPosition().getY() + target.getHeight() / 2.0, 6);
        }, () -> {
            final Clip copy = slot(first, 1).getClip();
            assertNotNull(copy, "the clip dropped on the slot is copied into it");
            assertEquals(4.0, copy.getLength(), "as long as the arranger's");
            assertEquals(List.of(2.0), List.of(((Clip) first.getClips().get(0)).getStart()), "the arranger keeps its clip in place");
        }, undo.get(0), undo.get(1), () -> {
            assertNull(slot(first, 1).getClip(), "undo takes the dropped clip out of the slot");
            assertEquals(1, first.getClips().size(), "and leaves the arranger's");
            DummyScreen.click(MixerTransportPanelsTest.find(bar, Button.class, b -> "Stop".equals(b.getTooltip())));
        }, () -> { }, () -> {
            assertNull(first.getLaunchedClip(), "Stop stops the launched clips");
            assertNull(second.getLaunchedClip());
            assertFalse(slot(first, 0).getClip().isPlaying() || slot(second, 1).getClip().isPlaying());
        }), null);
    }

    /** Waits (a few seconds at most) until the engine stand-in plays the slot's clip on the track, then goes on. */
    private static Supplier<Object> playing(final Track2 track, final LauncherSlot slot, final Callable<Object> next) {
        final long until = System.currentTimeMillis() + 5000;
        return () -> {
            if (track.getLaunchedClip() != null && track.getLaunchedClip() == slot.getClip() && slot.getClip().isPlaying()) {
                return next;
            }
            assertTrue(System.currentTimeMillis() < until, "the launched clip plays");
            return null;
        };
    }

    private static LauncherSlot slot(final Track2 track, final int index) {
        return (LauncherSlot) track.getSlotList().get(index);
    }

    /** The slot widgets, row by row. */
    private static List<LauncherSlotWidget> slots(final TrackAreaView view) {
        final List<LauncherSlotWidget> slots = new ArrayList<>();
        for (final Object slot : view.findChildren(LauncherSlotWidget.class, true)) {
            slots.add((LauncherSlotWidget) slot);
        }
        return slots;
    }

    /**
     * Whether the window's paint draws the slot: its frame, or its clip filled with a play mark while
     * it plays, the mark in another colour than the clip's box.
     */
    private static boolean drawn(final MainWindow window, final LauncherSlotWidget slot) {
        final PaintProbe probe = PaintProbe.paint(window);
        final double x = slot.getScreenPosition().getX();
        final double y = slot.getScreenPosition().getY();
        final List<PaintProbe.Op> ops = probe.opsIn(x, y, x + slot.getWidth(), y + slot.getHeight());
        final boolean playing = slot.getSlot().getClip() != null && slot.getSlot().getClip().isPlaying();
        final List<Integer> fills = ops.stream().filter(op -> op.kind.equals("fill") && op.who.startsWith("LauncherSlotWidget"))
            .map(op -> op.argb).distinct().toList();
        return ops.stream().filter(op -> op.who.startsWith("LauncherSlotWidget")).count() >= (playing ? 2 : 1)
            && (slot.getSlot().getClip() == null || !fills.isEmpty()) && (!playing || fills.size() >= 2);
    }
}
