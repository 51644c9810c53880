package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.AudioEventLaneWidget;
import com.drarovan.flt.widget.core.timeline.BeatMarkerTimelineWidget;
import com.drarovan.flt.widget.core.timeline.ClipEditorTimeline;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;
import com.drarovan.flt.widget.core.timeline.OnsetLane;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the lanes of an audio clip that does not start at the arrangement's start. A WAV of clicks
 * is dropped on an audio track (after the demo choice), its clip dragged with the pointer from
 * beat 0 to beat 2 and opened in the clip editor by a double click: the lanes show the clip's
 * audio event where the clip lies, and edit it there.
 */
class MovedAudioClipLanesTest
{
    /**
     * The events lane draws the event across the clip's time; with the pointer the fade-in handle
     * at the event's start dragged a beat right gives it a fade-in of a beat, the handle at the
     * fade-in's end dragged a beat further lengthens that fade-in to two beats, and the handle at
     * the event's end dragged a beat left gives it a fade-out of a beat.
     */
    @Test
    void theEventOfAMovedClipIsDrawnAndItsFadesDragged(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, MovedAudioClipLanesTest.class, "fadeSteps");
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    /**
     * A pencil drag in the beat marker lane from beat 3 to beat 4 inserts a marker that pins the
     * audio under the press (a beat into the event) and lies where the pointer is let go (two beats
     * into the event), drawn there; while the button is pressed, the marker's preview is drawn at
     * the press, and no longer once it is let go.
     */
    @Test
    void aBeatMarkerIsInsertedInAMovedClip(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, MovedAudioClipLanesTest.class, "insertSteps");
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    /**
     * The clip's move undone and redone from the Edit menu while the clip editor shows it: the clip
     * lies at beat 0 again, then at beat 2, and the lanes follow it.
     */
    @Test
    void theMoveOfTheShownClipIsUndoneAndRedone(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, MovedAudioClipLanesTest.class, "undoSteps");
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    /**
     * The moved clip played raw (its stretch mode RAW, the audio unwarped at the project's 120 beats
     * a minute): its source's seconds count from the clip's start at beat 2, so the source ends at
     * beat 6 (the furthest its end can be dragged) and the onset lane draws the clicks' lines at
     * beats 2.6, 3.8 and 4.8.
     */
    @Test
    void theOnsetsOfAMovedRawClipLieAtItsClicks(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, MovedAudioClipLanesTest.class, "rawSteps");
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    static Object rawSteps(final MainWindow window) throws Exception
    {
        return moved(window, (clip, timeline) -> {
            final AudioClipEvent event = clip.getEvent();
            event.setStretchMode(WarpMode.RAW);
            assertEquals(4.0, event.toSourcePosition(event.getSourceLength(), event.getTempoMap(), clip.getStartTime()), 1e-6,
                "the source's end lies four beats after the clip's start");
            final OnsetLane onsets = MixerTransportPanelsTest.find(timeline, OnsetLane.class, e -> true);
            return (Supplier<Object>) () -> event.getAudioData().getOnsetPositions().size() < 3 ? null : (Callable<Object>) () -> {
                final com.drarovan.base.geom.LongPoint at = onsets.getScreenPosition();
                final List<Double> lines = new ArrayList<>();
                for (final PaintProbe.Op op : PaintProbe.paint(window).opsIn(at.getX(), at.getY(), at.getX() + onsets.getWidth(),
                    at.getY() + onsets.getHeight())) {
                    if (op.who.startsWith("OnsetMarkerRenderer.draw")) {
                        lines.add(Math.round(onsets.xToTime(op.x0 - at.getX()) * 10) / 10.0);
                    }
                }
                assertEquals(List.of(2.6, 3.8, 4.8), lines, "an onset line at each click");
                return null;
            };
        });
    }

    static Object undoSteps(final MainWindow window) throws Exception
    {
        return moved(window, (clip, timeline) -> {
            final BeatMarkerTimelineWidget beats = MixerTransportPanelsTest.find(timeline, BeatMarkerTimelineWidget.class, e -> true);
            final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Move Clip");
            final List<Runnable> redo = PianoRollEditTest.edit(window, "Redo Move Clip");
            return MenuActionsTest.inTurns(List.of(undo.get(0), undo.get(1), () -> {
                assertEquals(0.0, clip.getStartTime(), "undo puts the clip back");
                assertEquals(0.0, beats.timeToX(0.0), 1.0, "the lanes follow it");
                redo.get(0).run();
            }, redo.get(1), () -> {
                assertEquals(2.0, clip.getStartTime(), "redo moves it again");
                assertEquals(0.0, beats.timeToX(2.0), 1.0, "the lanes follow it");
            }), null);
        });
    }

    static Object fadeSteps(final MainWindow window) throws Exception
    {
        return moved(window, (clip, timeline) -> {
            final AudioEventLaneWidget events = MixerTransportPanelsTest.find(timeline, AudioEventLaneWidget.class, e -> true);
            final AudioClipEvent event = clip.getEvent();
            final double beat = events.timeToX(3.0) - events.timeToX(2.0);
            assertEquals(0.0, AudioClipLanesTest.fadeLine(window, events)[1], 1.0, "the event is drawn across the clip, without fades");
            return MenuActionsTest.inTurns(List.of(
                () -> DummyScreen.drag(events, 2, 3, 2 + beat, 3, 4),
                () -> {
                    assertEquals(1.0, event.getLeftTrim(), 0.1, "the fade-in reaches where the pointer was let go");
                    DummyScreen.drag(events, events.timeToX(3.0) - 2, 3, events.timeToX(4.0) - 2, 3, 4);
                },
                () -> {
                    assertEquals(List.of(2.0, 0.0), fades(event), "the fade-in the event had is dragged a beat longer");
                    DummyScreen.drag(events, events.getWidth() - 2, 3, events.getWidth() - 2 - beat, 3, 4);
                },
                () -> {
                    assertEquals(List.of(2.0, 1.0), fades(event), "the press at the event's end gives it a fade-out");
                    assertEquals(events.getHeight(), AudioClipLanesTest.fadeLine(window, events)[1], 1.0, "drawn from the lane's bottom");
                }), null);
        });
    }

    static Object insertSteps(final MainWindow window) throws Exception
    {
        return moved(window, (clip, timeline) -> {
            final BeatMarkerTimelineWidget beats = MixerTransportPanelsTest.find(timeline, BeatMarkerTimelineWidget.class, e -> true);
            final WarpMap map = clip.getEvent().getTimeMap();
            final double seconds = map.toSourceTime(1.0);
            final com.drarovan.base.geom.LongPoint at = beats.getScreenPosition();
            StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
            return MenuActionsTest.inTurns(List.of(
                () -> DummyScreen.press(DummyScreen.windowOf(beats), (int) (at.getX() + beats.timeToX(3.0)), (int) at.getY() + 5),
                () -> {
                    final double x = at.getX() + beats.timeToX(3.0);
                    assertTrue(PaintProbe.paint(window).opsIn(x - 1, at.getY(), x + 1, at.getY() + beats.getHeight()).stream()
                        .anyMatch(op -> op.who.startsWith("InsertAndMoveBeatMarkersDragAction.paintOrPreviewPaint")), "the marker's preview drawn at the press");
                    DummyScreen.move(beats, beats.timeToX(3.5), 5, true);
                    DummyScreen.move(beats, beats.timeToX(4.0), 5, true);
                    DummyScreen.release(DummyScreen.windowOf(beats), (int) (at.getX() + beats.timeToX(4.0)), (int) at.getY() + 5);
                }, () -> {
                    assertEquals(3, map.getPoints().size(), "the drag inserted a marker");
                    assertEquals(2.0, map.getPoint(1).getPosition(), 1e-6, "where the pointer was let go, two beats into the event");
                    assertEquals(seconds, map.getPoint(1).getSourcePosition(), 1e-6, "pinning the audio under the press");
                    final double x = at.getX() + beats.timeToX(4.0);
                    final List<PaintProbe.Op> drawn = PaintProbe.paint(window).opsIn(x - 1, at.getY(), x + 1, at.getY() + beats.getHeight());
                    assertTrue(drawn.stream().anyMatch(op -> op.kind.equals("fill") && op.who.startsWith("ResizableEventRenderer.drawEventBody")), "its handle drawn at beat 4");
                    assertFalse(drawn.stream().anyMatch(op -> op.who.startsWith("InsertAndMoveBeatMarkersDragAction")), "no preview once let go");
                }), null);
        });
    }

    /** The event's fade-in and fade-out, each to a tenth of a beat. */
    private static List<Double> fades(final AudioClipEvent event)
    {
        return List.of(Math.round(event.getLeftTrim() * 10) / 10.0, Math.round(event.getY() * 10) / 10.0);
    }

    /**
     * Drops the WAV on a new audio track, drags its clip with the pointer from beat 0 to beat 2,
     * opens it in the clip editor with a double click and takes the step with the clip and the
     * clip editor's timeline.
     */
    private static Object moved(final MainWindow window, final BiFunction<ArrangerClip, ClipEditorTimeline, Object> step)
        throws Exception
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
            DummyScreen.drag(lane, lanes.timeToX(1.0), 5, lanes.timeToX(3.0), 5, 4);
            return (Callable<Object>) () -> {
                assertEquals(List.of(2.0, 6.0), List.of(clip.getStartTime(), clip.getEndTime()), "the clip lies from beat 2");
                DummyScreen.doubleClick(lane, lanes.timeToX(4.0), 5);
                return ClipEditorLanesTest.whenOpen(window, () -> step.apply(clip,
                    StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor()));
            };
        };
    }
}
