package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipCueMarkerTimelineWidget;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the clip editor's cue marker lane follows the clip's start and end and drags its clip's loop
 * region. A WAV dropped on an audio track is opened in the clip editor by a double click; the clip
 * moved a beat in the arranger, the cue marker lane (ClipCueMarkerTimelineWidget) is to be drawn
 * again as the clip's start and end move (its start and end markers' observers), and it draws the
 * clip's loop region across the clip's time; a press near the region's start dragged a beat right
 * (the lane's own press, its loop start drag) starts the clip a beat later, and the region is
 * drawn from there; the Edit menu's undo takes the drag back, one step.
 */
class ClipLoopRegionTest
{
    @Test
    void theLoopStartIsDraggedInTheCueMarkerLane(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, ClipLoopRegionTest.class, "steps");
        assertFalse(output.contains("ClipCueMarkerTimelineWidget.onAttached"), "the lane watches its clip: " + output);
    }

    static Object steps(final MainWindow window) throws Exception
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final File wav = new File(new File(System.getProperty("user.home")).getParentFile(), "clicks.wav");
        assertEquals("ok", AudioClipDropTest.drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        return (Supplier<Object>) () -> clip.getEvent() == null ? null : (Callable<Object>) () -> {
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            final ClipLaneWidget lane = MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true);
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(lane, lanes.timeToX(2.0), 5);
            return ClipEditorLanesTest.whenOpen(window, () -> {
                final Supplier<ClipCueMarkerTimelineWidget> cues = () -> MixerTransportPanelsTest.find(
                    StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor(), ClipCueMarkerTimelineWidget.class, c -> true);
                final LongPoint at = lane.getScreenPosition();
                final List<Boolean> drawnAgain = new ArrayList<>();
                DummyScreen.press(DummyScreen.windowOf(lane), (int) (at.getX() + lanes.timeToX(2.0)), (int) at.getY() + 5);
                return MenuActionsTest.inTurns(List.of(() -> {
                    // The clip pressed in the arranger is moved a beat right, while the lane is drawn.
                    PaintProbe.paint(window);
                    clip.addSizeListener(event -> drawnAgain.add(cues.get().isDirty()));
                    DummyScreen.move(DummyScreen.windowOf(lane), (int) (at.getX() + lanes.timeToX(2.5)), (int) at.getY() + 5);
                    DummyScreen.release(DummyScreen.windowOf(lane), (int) (at.getX() + lanes.timeToX(3.0)), (int) at.getY() + 5);
                }, () -> { }, () -> {
                    assertEquals(List.of(1.0, 5.0), List.of(clip.getStartTime(), clip.getEndTime()), "the clip is moved a beat");
                    assertFalse(drawnAgain.isEmpty() || drawnAgain.contains(false), "the lane is to be drawn again as the clip moves: " + drawnAgain);
                    final ClipCueMarkerTimelineWidget shown = cues.get();
                    final double[] region = region(window, shown);
                    assertEquals(shown.timeToX(1.0), region[0], 3.0, "the loop region starts with the clip");
                    assertEquals(Math.min(shown.getWidth(), shown.timeToX(5.0)), region[1], 3.0, "and ends with it, where the lane shows it");
                    DummyScreen.drag(shown, shown.timeToX(1.0) + 3, 10, shown.timeToX(2.0) + 3, 10, 4);
                }, () -> { }, () -> {
                    assertEquals(List.of(2.0, 5.0), List.of(Math.round(clip.getStartTime() * 50) / 50.0, clip.getEndTime()),
                        "the loop start dragged a beat right starts the clip a beat later");
                    assertEquals(2.0, cues.get().xToTime(region(window, cues.get())[0]), 0.02, "the loop region is drawn from there");
                    DummyScreen.click(MixerTransportPanelsTest.find(MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true),
                        TextLabel.class, l -> "Edit".equals(l.getText())));
                }, () -> DummyScreen.click(MenuActionsTest.entry("Undo Change Loop Start")), () -> assertEquals(List.of(1.0, 5.0),
                    List.of(clip.getStartTime(), clip.getEndTime()), "the Edit menu's undo takes the drag back in one step")), null);
            });
        };
    }

    /** Paints the window and reads where the lane's loop region renderer draws the region: its left and right, in the lane. */
    private static double[] region(final MainWindow window, final ClipCueMarkerTimelineWidget cues)
    {
        final LongPoint at = cues.getScreenPosition();
        double left = Double.NaN, right = Double.NaN;
        for (final PaintProbe.Op op : PaintProbe.paint(window).opsIn(at.getX(), at.getY(), at.getX() + cues.getWidth(),
            at.getY() + cues.getHeight())) {
            if (op.kind.equals("fill") && op.who.startsWith("LoopRegionRenderer.drawDetails")) {
                left = op.x0 - at.getX();
                right = op.x1 - at.getX();
            }
        }
        return new double[] {left, right};
    }
}
