package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.sample_analysis.AudioAnalysis;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.AudioEventLaneWidget;
import com.drarovan.flt.widget.core.timeline.AudioGainExpressionSequenceModel;
import com.drarovan.flt.widget.core.timeline.BeatMarkerTimelineWidget;
import com.drarovan.flt.widget.core.timeline.ClipCueMarkerTimelineWidget;
import com.drarovan.flt.widget.core.timeline.ClipEditorTimeline;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;
import com.drarovan.flt.widget.core.timeline.ClipTimeline;
import com.drarovan.flt.widget.core.timeline.OnsetLane;
import com.drarovan.flt.widget.core.timeline.TimelineContentArea;
import com.drarovan.flt.widget.core.timeline.TimelineLaneCore;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: an audio clip's lanes in the clip editor. A WAV of clicks is dropped on an audio track
 * (after the demo choice) and analysed; a double click on its clip opens it in the clip editor
 * panel, in the first commit's clip editor (ArrangerClipEditor), which lays out the lanes of the
 * clip's audio lane one under the other, their times in line: cue markers, beat markers, onsets,
 * the audio events, fades, gain and transpose, and paints them without a fault; a click with the
 * pencil in each lane puts no note into the audio clip.
 */
class AudioClipLanesTest
{
    @Test
    void anAudioClipShowsItsLanesInTheClipEditor(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, AudioClipLanesTest.class, "steps");
        assertFalse(output.contains("Failure in Application thread"), "each lane takes the pencil's click: " + output);
    }

    static Object steps(final MainWindow window) throws Exception
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final File wav = new File(new File(System.getProperty("user.home")).getParentFile(), "clicks.wav");
        assertEquals("ok", AudioClipDropTest.drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        final AudioAnalysis analysis = FloatMainApplication.getInstance5().getAnalysisCache().getOrAnalyze(new LocalFileLocation(wav));
        return (Supplier<Object>) () -> analysis.getOnsets() == null || clip.getEvent() == null ? null : (Callable<Object>) () -> {
            final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
            return ClipEditorLanesTest.whenOpen(window, () -> {
                final ArrangerClipEditor editor = MixerTransportPanelsTest.find(timeline, ArrangerClipEditor.class, e -> true);
                assertNotNull(editor, "the clip editor of the first commit shows the audio clip");
                final LanesLayout layout = MixerTransportPanelsTest.find(editor, LanesLayout.class, e -> true);
                final List<Class<?>> kinds = new ArrayList<>();
                long y = 0;
                for (final Component lane : layout.getChildComponents()) {
                    kinds.add(lane.getClass());
                    assertTrue(lane.getHeight() > 0 && lane.getWidth() == layout.getWidth(), lane + " is laid out across the editor");
                    assertEquals(y, lane.getBounds().getY(), "the lanes lie one under the other");
                    y += lane.getHeight();
                }
                assertEquals(List.of(ClipCueMarkerTimelineWidget.class, BeatMarkerTimelineWidget.class, OnsetLane.class,
                    AudioEventLaneWidget.class, TimelineContentArea.class, AudioGainExpressionSequenceModel.class,
                    ClipTimeline.class), kinds);
                for (final Component lane : layout.getChildComponents()) {
                    // Each lane shows the clip on the editor's time axis: the clip's time across the lane's width.
                    final TimelineWidget2 timed = (TimelineWidget2) lane;
                    assertEquals(0.0, timed.timeToX(clip.getStartTime()), 0.5, lane + " starts with the clip");
                    assertEquals(lane.getWidth(), timed.timeToX(clip.getEndTime()), 0.5, lane + " ends with the clip");
                    if (lane instanceof TimelineLaneCore) {
                        assertEquals(clip, ((TimelineLaneCore) lane).getLane().getAudioClip(), lane + " shows the clip");
                    }
                }
                // The onset lane draws a line where each click is (at the new project's 120 beats a minute).
                final OnsetLane onsets = MixerTransportPanelsTest.find(layout, OnsetLane.class, e -> true);
                final com.drarovan.base.geom.LongPoint at = onsets.getScreenPosition();
                final List<Long> lines = new ArrayList<>();
                final List<Integer> fills = new ArrayList<>();
                for (final PaintProbe.Op op : PaintProbe.paint(window).opsIn(at.getX(), at.getY(), at.getX() + onsets.getWidth(),
                    at.getY() + onsets.getHeight())) {
                    if (op.who.startsWith("OnsetMarkerRenderer.draw")) {
                        lines.add(Math.round(op.x0) - at.getX());
                        // The line stands out from the lane's fill under it.
                        assertFalse(fills.contains(op.argb | 0xff000000), String.format("line #%08x over its lane's fill", op.argb));
                    } else if (op.who.startsWith("AbstractTimelineWidget4.paintBackground")) {
                        fills.add(op.argb | 0xff000000);
                    }
                }
                assertFalse(fills.isEmpty(), "the onset lane fills its background");
                assertEquals(3, lines.size(), "an onset line a click: " + lines);
                for (int i = 0; i < 3; i++) {
                    // Within the analysis' step of some 10 milliseconds (0.02 beats).
                    assertEquals(new double[] {0.6, 1.8, 2.8}[i], onsets.xToTime(lines.get(i)), 0.02, "an onset line at each click: " + lines);
                }
                // A click with the pencil in each lane: the lanes' hit passes measure on the display's
                // graphics and look for the items they show, and the pencil puts no note into an audio clip.
                StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
                for (final Component lane : layout.getChildComponents()) {
                    DummyScreen.click(lane, lines.get(2), lane.getHeight() / 2.0, 0);
                }
                return (Callable<Object>) () -> {
                    assertTrue(clip.getNoteModel().getMarkers().isEmpty(), "the audio clip holds no notes");
                    return null;
                };
            });
        };
    }
    /**
     * A beat marker moved in the beat marker lane: the clip's end marker (its warp map's last
     * marker, where the dropped audio ends) dragged a beat to the left with the pointer tool lies a
     * beat earlier; Edit > Undo puts it back.
     */
    @Test
    void aBeatMarkerIsMovedInTheBeatMarkerLaneAndUndone(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, AudioClipLanesTest.class, "markerSteps");
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    static Object markerSteps(final MainWindow window) throws Exception
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final File wav = new File(new File(System.getProperty("user.home")).getParentFile(), "clicks.wav");
        assertEquals("ok", AudioClipDropTest.drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        return (Supplier<Object>) () -> clip.getEvent() == null ? null : (Callable<Object>) () -> {
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
            return ClipEditorLanesTest.whenOpen(window, () -> {
                final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
                final BeatMarkerTimelineWidget beats = MixerTransportPanelsTest.find(timeline, BeatMarkerTimelineWidget.class, e -> true);
                final WarpMap map = clip.getEvent().getTimeMap();
                final double end = map.getLastMarker().getPosition();
                final double x = beats.timeToX(end) - 3;
                final double y = 5;
                assertHandles(window, beats, 0.0, beats.timeToX(end));
                DummyScreen.drag(beats, x, y, x - (beats.timeToX(end) - beats.timeToX(end - 1.0)), y, 4);
                final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Move Beat Markers");
                return (Callable<Object>) () -> {
                    assertEquals(end - 1.0, map.getLastMarker().getPosition(), 1e-6, "the end marker lies a beat earlier");
                    assertHandles(window, beats, 0.0, beats.timeToX(end - 1.0));
                    undo.get(0).run();
                    return (Callable<Object>) () -> {
                        undo.get(1).run();
                        return (Callable<Object>) () -> {
                            assertEquals(end, map.getLastMarker().getPosition(), 1e-6, "undo puts the end marker back");
                            return null;
                        };
                    };
                };
            });
        };
    }

    /**
     * Job: the onsets of an audio clip edited in the onset lane (at the new project's 120 beats a
     * minute, two beats a second). A pencil click near the lane's top where no onset lies, at beat 1,
     * inserts an onset half a second into the audio; a pencil click on the second onset's line deletes
     * it; a pointer drag of the first onset's line to beat 2 moves it a second into the audio. Edit >
     * Undo takes each back in one step named by it.
     */
    @Test
    void onsetsAreInsertedDeletedAndDraggedInTheOnsetLaneAndUndone(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, AudioClipLanesTest.class, "onsetSteps");
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    static Object onsetSteps(final MainWindow window) throws Exception
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final File wav = new File(new File(System.getProperty("user.home")).getParentFile(), "clicks.wav");
        assertEquals("ok", AudioClipDropTest.drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        final AudioAnalysis analysis = FloatMainApplication.getInstance5().getAnalysisCache().getOrAnalyze(new LocalFileLocation(wav));
        return (Supplier<Object>) () -> analysis.getOnsets() == null || clip.getEvent() == null ? null : (Callable<Object>) () -> {
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(window, ClipLaneWidget.class, l -> true),
                MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true).timeToX(2.0), 5);
            return ClipEditorLanesTest.whenOpen(window, () -> {
                final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
                final OnsetLane lane = MixerTransportPanelsTest.find(timeline, OnsetLane.class, e -> true);
                final List<Double> onsets = clip.getEvent().getAudioData().getOnsetPositions();
                final double[] found = onsets.stream().mapToDouble(Double::doubleValue).toArray();
                assertEquals(3, found.length, "an onset a click: " + onsets);
                StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
                DummyScreen.click(lane, lane.timeToX(1.0), 5, 0);
                final List<Runnable> undoInsert = PianoRollEditTest.edit(window, "Undo mouse.onset.insert.desc");
                final List<Runnable> undoDelete = PianoRollEditTest.edit(window, "Undo mouse.onset.delete.desc");
                final List<Runnable> undoMove = PianoRollEditTest.edit(window, "Undo Move Onsets");
                final Runnable unchanged = () -> assertOnsets(onsets, "Edit > Undo gives the onsets back", found);
                return MenuActionsTest.inTurns(List.of(() -> { },
                    () -> assertOnsets(onsets, "the click inserted an onset", found[0], 0.5, found[1], found[2]),
                    undoInsert.get(0), undoInsert.get(1), unchanged,
                    () -> DummyScreen.click(lane, lane.timeToX(2.0 * found[1]), 5, 0),
                    () -> assertOnsets(onsets, "the click on the line deleted its onset", found[0], found[2]),
                    undoDelete.get(0), undoDelete.get(1), unchanged, () -> {
                        StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
                        DummyScreen.drag(lane, lane.timeToX(2.0 * found[0]), 5, lane.timeToX(2.0), 5, 4);
                    },
                    () -> assertOnsets(onsets, "the drag moved the onset", found[1], 1.0, found[2]),
                    undoMove.get(0), undoMove.get(1), unchanged), null);
            });
        };
    }

    /** The event's onsets, in source seconds, are those expected. */
    private static void assertOnsets(final List<Double> onsets, final String message, final double... expected)
    {
        org.junit.jupiter.api.Assertions.assertArrayEquals(expected, onsets.stream().mapToDouble(Double::doubleValue).toArray(),
            1e-9, message + ": " + onsets);
    }

    /**
     * The beat marker lane's event renderer fills a handle at each marker (the first right of it,
     * the last left of it): the marker's side of each lies at the x given, within its inset.
     */
    static void assertHandles(final MainWindow window, final BeatMarkerTimelineWidget beats, final double... xs)
    {
        final com.drarovan.base.geom.LongPoint at = beats.getScreenPosition();
        final List<Long> sides = new ArrayList<>();
        for (final PaintProbe.Op op : PaintProbe.paint(window).opsIn(at.getX() - 20, at.getY(), at.getX() + beats.getWidth() + 20,
            at.getY() + beats.getHeight())) {
            if (op.kind.equals("fill") && op.who.startsWith("ResizableEventRenderer.drawEventBody")) {
                sides.add(Math.round(sides.isEmpty() ? op.x0 : op.x1) - at.getX());
            }
        }
        assertEquals(xs.length, sides.size(), "a handle a marker: " + sides);
        for (int i = 0; i < xs.length; i++) {
            assertEquals(xs[i], sides.get(i), 1.5, "a handle at each marker: " + sides);
        }
    }

    /**
     * Job: an audio clip's gain drawn in the clip editor's gain lane. A pencil stroke across the
     * gain lane (its press on the clip's audio event) writes the stroke into the event's gain
     * expression, in the event's time, from high to low as the stroke goes down; Edit > Undo takes
     * it back in one step.
     */
    @Test
    void theGainDrawnInTheGainLaneIsTheEventsGainExpression(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9);
        final String output = StartBehindMachineId.runInProgram(dir, AudioClipLanesTest.class, "gainSteps");
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    static Object gainSteps(final MainWindow window) throws Exception
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final File wav = new File(new File(System.getProperty("user.home")).getParentFile(), "clicks.wav");
        assertEquals("ok", AudioClipDropTest.drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        return (Supplier<Object>) () -> clip.getEvent() == null ? null : (Callable<Object>) () -> {
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
            return ClipEditorLanesTest.whenOpen(window, () -> {
                final AudioGainExpressionSequenceModel gain = MixerTransportPanelsTest.find(
                    StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor(), AudioGainExpressionSequenceModel.class, e -> true);
                StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
                DummyScreen.drag(gain, gain.timeToX(1.0), 5, gain.timeToX(3.0), gain.getHeight() - 5, 4);
                final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Draw gain");
                return (Callable<Object>) () -> {
                    final unnamed.ValueCurve curve = clip.getEvent().getExpressions().getCurve("gain", false);
                    assertNotNull(curve, "the stroke made the event's gain expression");
                    final List<double[]> points = new ArrayList<>();
                    for (final Object point : curve.getPoints()) {
                        points.add(new double[] {((unnamed.CurvePoint) point).getTime(), ((unnamed.CurvePoint) point).getValue()});
                    }
                    // High where the stroke starts, near the lane's top, and low where it ends, near its bottom.
                    assertTrue(points.stream().anyMatch(p -> Math.abs(p[0] - 1.0) < 0.05 && p[1] > 0.8), "the stroke starts high at beat 1");
                    assertTrue(points.stream().anyMatch(p -> Math.abs(p[0] - 3.0) < 0.05 && p[1] < 0.2), "and ends low at beat 3");
                    assertTrue(points.stream().allMatch(p -> p[0] > 0.95 && p[0] < 3.05), "the expression lies where it was drawn");
                    assertTrue(clip.getNoteModel().getMarkers().isEmpty(), "the pencil put no note into the audio clip");
                    // The lane draws the gain line where the stroke went: from near its top at beat 1 to near its bottom at beat 3.
                    final List<PaintProbe.Op> line = gainLine(window, gain);
                    assertTrue(line.stream().anyMatch(o -> Math.abs(o.x0 - gain.timeToX(1.0)) < 3 && o.y0 < 5 && o.x1 > gain.timeToX(3.0) - 3
                        && o.y1 > gain.getHeight() - 5), "the gain lane draws the stroke's line: " + line);
                    undo.get(0).run();
                    return (Callable<Object>) () -> {
                        undo.get(1).run();
                        return (Callable<Object>) () -> {
                            assertEquals(0, curve.getPointCount(), "Edit > Undo takes the stroke back");
                            assertTrue(gainLine(window, gain).isEmpty(), "after the undo the lane draws no gain line");
                            return null;
                        };
                    };
                };
            });
        };
    }

    /**
     * Job: a fade dragged in the audio events lane. The clip's event is opened in the clip editor;
     * with the pointer a press at the top of the event's start (its fade-in handle) dragged right
     * gives the event a fade-in (NoteFadeDragTool's note fade action, through the editor's fade
     * editor), the lane draws the event and its fade, and Edit > Undo takes the fade back in one step.
     */
    @Test
    void aFadeDraggedInTheEventsLaneIsOneUndoStep(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, AudioClipLanesTest.class, "fadeSteps");
        assertFalse(output.contains("Failure in Application thread"), "the fade drag runs: " + output);
    }

    static Object fadeSteps(final MainWindow window) throws Exception
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final File wav = new File(new File(System.getProperty("user.home")).getParentFile(), "clicks.wav");
        assertEquals("ok", AudioClipDropTest.drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        return (Supplier<Object>) () -> clip.getEvent() == null ? null : (Callable<Object>) () -> {
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
            return ClipEditorLanesTest.whenOpen(window, () -> {
                final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
                final AudioEventLaneWidget events = MixerTransportPanelsTest.find(timeline, AudioEventLaneWidget.class, e -> true);
                final AudioClipEvent event = (AudioClipEvent) clip.getEvent();
                assertEquals(0.0, event.getLeftTrim(), "the event has no fade-in yet");
                final double start = events.timeToX(clip.getStartTime() + event.getStart());
                assertEquals(0.0, fadeLine(window, events)[1], 1.0, "without fades the event's gain is drawn along the lane's top");
                DummyScreen.drag(events, start + 2, 3, start + 2 + events.timeToX(1.0) - events.timeToX(0.0), 3, 4);
                final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Change Fade");
                return (Callable<Object>) () -> {
                    assertEquals(1.0, event.getLeftTrim(), 0.1, "the fade-in reaches where the pointer was let go");
                    assertEquals(events.getHeight(), fadeLine(window, events)[1], 1.0, "the fade-in drawn rises from the lane's bottom");
                    undo.get(0).run();
                    return (Callable<Object>) () -> {
                        undo.get(1).run();
                        return (Callable<Object>) () -> {
                            assertEquals(0.0, event.getLeftTrim(), "Edit > Undo takes the fade back");
                            return null;
                        };
                    };
                };
            });
        };
    }

    /**
     * Paints the window and reads the events lane's drawing of its event: the box (its left and
     * right) and the lowest point of the gain line over it, in the lane's coordinates.
     */
    static double[] fadeLine(final MainWindow window, final AudioEventLaneWidget events)
    {
        final com.drarovan.base.geom.LongPoint at = events.getScreenPosition();
        double left = Double.NaN, right = Double.NaN, lowest = 0.0;
        for (final PaintProbe.Op op : PaintProbe.paint(window).opsIn(at.getX(), at.getY(), at.getX() + events.getWidth(),
            at.getY() + events.getHeight())) {
            if (op.who.startsWith("AudioEventRenderer.drawEvent") && op.kind.equals("fill")) {
                left = op.x0 - at.getX();
                right = op.x1 - at.getX();
            } else if (op.who.startsWith("AudioEventRenderer.drawEvent") && op.kind.equals("stroke")) {
                lowest = Math.max(lowest, Math.max(op.y0, op.y1) - at.getY());
            }
        }
        assertEquals(0.0, left, 1.0, "the event's box starts with the clip");
        assertEquals(events.getWidth(), right, 1.0, "the event's box ends with the clip");
        return new double[] {left, lowest};
    }

    /** The lines the gain lane's curve passes stroke, in the lane's coordinates. */
    static List<PaintProbe.Op> gainLine(final MainWindow window, final AudioGainExpressionSequenceModel gain)
    {
        final com.drarovan.base.geom.LongPoint at = gain.getScreenPosition();
        final List<PaintProbe.Op> line = new ArrayList<>();
        for (final PaintProbe.Op op : PaintProbe.paint(window).opsIn(at.getX(), at.getY(), at.getX() + gain.getWidth(), at.getY() + gain.getHeight())) {
            if (op.who.startsWith("BaseTimelineRenderer.end")) {
                line.add(new PaintProbe.Op(op.kind, op.argb, op.x0 - at.getX(), op.y0 - at.getY(), op.x1 - at.getX(), op.y1 - at.getY()));
            }
        }
        return line;
    }

    /**
     * A beat marker inserted in the beat marker lane: a pencil drag from beat 2 to beat 3 inserts a
     * marker that pins the audio under the press (a second into the source) and places it where the
     * pointer is let go; the lane draws a handle for it, and Edit > Undo takes it out.
     */
    @Test
    void aBeatMarkerIsInsertedWithThePencilAndUndone(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, AudioClipLanesTest.class, "insertSteps");
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    /** The same drag with the pointer tool, where no marker lies, inserts a marker the same way. */
    @Test
    void aBeatMarkerIsInsertedWithThePointerWhereNoneLies(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, AudioClipLanesTest.class, "pointerInsertSteps");
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    static Object insertSteps(final MainWindow window) throws Exception
    {
        return insertSteps(window, DocumentViewController.selectCreateToolAction);
    }

    static Object pointerInsertSteps(final MainWindow window) throws Exception
    {
        return insertSteps(window, DocumentViewController.selectObjectSelectionToolAction);
    }

    private static Object insertSteps(final MainWindow window, final ActionDef tool) throws Exception
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final File wav = new File(new File(System.getProperty("user.home")).getParentFile(), "clicks.wav");
        assertEquals("ok", AudioClipDropTest.drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        return (Supplier<Object>) () -> clip.getEvent() == null ? null : (Callable<Object>) () -> {
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
            return ClipEditorLanesTest.whenOpen(window, () -> {
                final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
                final BeatMarkerTimelineWidget beats = MixerTransportPanelsTest.find(timeline, BeatMarkerTimelineWidget.class, e -> true);
                final WarpMap map = clip.getEvent().getTimeMap();
                final double seconds = map.toSourceTime(2.0);
                StartBehindMachineId.runAction(window, tool);
                DummyScreen.drag(beats, beats.timeToX(2.0), 5, beats.timeToX(3.0), 5, 4);
                final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Insert Beat Marker");
                return (Callable<Object>) () -> {
                    assertEquals(3, map.getPoints().size(), "the drag inserted a marker");
                    assertEquals(3.0, map.getPoint(1).getPosition(), 1e-6, "where the pointer was let go");
                    assertEquals(seconds, map.getPoint(1).getSourcePosition(), 1e-6, "pinning the audio under the press");
                    final com.drarovan.base.geom.LongPoint at = beats.getScreenPosition();
                    assertEquals(3, PaintProbe.paint(window).opsIn(at.getX() - 20, at.getY(), at.getX() + beats.getWidth() + 20,
                        at.getY() + beats.getHeight()).stream().filter(op -> op.kind.equals("fill")
                        && op.who.startsWith("ResizableEventRenderer.drawEventBody")).count(), "a handle a marker");
                    undo.get(0).run();
                    return (Callable<Object>) () -> {
                        undo.get(1).run();
                        return (Callable<Object>) () -> {
                            assertEquals(2, map.getPoints().size(), "Edit > Undo takes the marker out");
                            return null;
                        };
                    };
                };
            });
        };
    }

    /**
     * A beat marker slid in the beat marker lane: the clip's first marker (a press in the lane's left
     * half) dragged a beat to the right stays on its beat and slides the audio under it, the source
     * time it pins 0.4 seconds earlier a beat dragged; Edit > Undo slides it back.
     */
    @Test
    void aBeatMarkerIsSlidAndUndone(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.3, 0.9, 1.4);
        final String output = StartBehindMachineId.runInProgram(dir, AudioClipLanesTest.class, "slideSteps");
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    static Object slideSteps(final MainWindow window) throws Exception
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final File wav = new File(new File(System.getProperty("user.home")).getParentFile(), "clicks.wav");
        assertEquals("ok", AudioClipDropTest.drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        return (Supplier<Object>) () -> clip.getEvent() == null ? null : (Callable<Object>) () -> {
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
            return ClipEditorLanesTest.whenOpen(window, () -> {
                final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
                final BeatMarkerTimelineWidget beats = MixerTransportPanelsTest.find(timeline, BeatMarkerTimelineWidget.class, e -> true);
                final WarpPoint first = clip.getEvent().getTimeMap().getFirstMarker();
                DummyScreen.drag(beats, 3, 5, 3 + beats.timeToX(1.0) - beats.timeToX(0.0), 5, 4);
                final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Slide Beat Markers");
                return (Callable<Object>) () -> {
                    assertEquals(0.0, first.getPosition(), 1e-6, "the marker stays on its beat");
                    assertEquals(-0.4, first.getSourcePosition(), 0.01, "the audio under it slides");
                    undo.get(0).run();
                    return (Callable<Object>) () -> {
                        undo.get(1).run();
                        return (Callable<Object>) () -> {
                            assertEquals(0.0, first.getSourcePosition(), 1e-6, "Edit > Undo slides it back");
                            return null;
                        };
                    };
                };
            });
        };
    }


    /**
     * Job: a fade-out dragged in the audio events lane. With the pointer a press at the top of the
     * event's end (its fade-out handle) dragged left gives the event a fade-out (NoteFadeDragTool's
     * note fade-out action, through the editor's fade editor), the lane draws the event's gain
     * falling to the lane's bottom, and Edit > Undo takes the fade-out back in one step.
     */
    @Test
    void aFadeOutDraggedInTheEventsLaneIsOneUndoStep(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(dir.resolve("clicks.wav").toFile(), 0.15, 0.6, 1.5);
        final String output = StartBehindMachineId.runInProgram(dir, AudioClipLanesTest.class, "fadeOutSteps");
        assertFalse(output.contains("Failure in Application thread"), "the fade-out drag runs: " + output);
    }

    static Object fadeOutSteps(final MainWindow window) throws Exception
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
        final File wav = new File(new File(System.getProperty("user.home")).getParentFile(), "clicks.wav");
        assertEquals("ok", AudioClipDropTest.drop(project, track, wav));
        final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
        return (Supplier<Object>) () -> clip.getEvent() == null ? null : (Callable<Object>) () -> {
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(window, ClipLaneWidget.class, l -> true),
                MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true).timeToX(2.0), 5);
            return ClipEditorLanesTest.whenOpen(window, () -> {
                final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
                final AudioEventLaneWidget events = MixerTransportPanelsTest.find(timeline, AudioEventLaneWidget.class, e -> true);
                final AudioClipEvent event = (AudioClipEvent) clip.getEvent();
                assertEquals(event.getDuration(), event.getRightTrim(), "the event has no fade-out yet");
                final double end = events.timeToX(clip.getStartTime() + event.getEnd());
                DummyScreen.drag(events, end - 2, 3, end - 2 - (events.timeToX(1.0) - events.timeToX(0.0)), 3, 4);
                final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Change Fade");
                return MenuActionsTest.inTurns(List.of(() -> { }, () -> {
                    assertEquals(event.getDuration() - 1.0, event.getRightTrim(), 0.1, "the fade-out starts where the pointer was let go");
                    assertEquals(0.0, event.getLeftTrim(), "the press at the event's end leaves its fade-in");
                    assertEquals(events.getHeight(), fadeLine(window, events)[1], 1.0, "the fade-out drawn falls to the lane's bottom");
                }, undo.get(0), undo.get(1),
                    () -> assertEquals(event.getDuration(), event.getRightTrim(), "Edit > Undo takes the fade-out back")), null);
            });
        };
    }
}
