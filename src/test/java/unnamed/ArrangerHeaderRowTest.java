package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.file.FloatDocumentFile;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ArrangerRulerWidget;
import com.drarovan.flt.widget.core.timeline.TimeSignatureWidget;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the arranger's header row, in a project of its user's own (3/4 at 90 beats a minute, one
 * track) that the start opens after the demo choice. The ruler above the lanes draws each bar's
 * number at the lanes' bar line, a bar every three beats; a press on it at beat 6 moves the play
 * position there, where the playhead draws its line over the lanes; a drag on it from beat 3 to beat 9
 * sets the loop region, which the transport bar's loop meters draw. With the loop on, playback from
 * beat 6 goes back to beat 3 at the loop's end, the playhead with it; stopped, it stays. With the
 * pencil, a click on the time signature lane near bar 4 draws a marker of the project's signature at
 * the bar's start, drawn there; a click on it with the selection tool opens its name for typing, and
 * 5/4 typed there makes the bars from it five beats long. With the pencil on the ruler at beat 6, a
 * cue marker is drawn there, its name "1" beside it; a pencil drag on the ruler from beat 28 to beat
 * 24 puts one cue marker, where the drag ends, as one step. The ruler's menu inserts a time signature
 * marker as one step. The Edit menu's undo takes each step back.
 * The input is posted on the display at the widgets' laid-out bounds.
 */
class ArrangerHeaderRowTest {

    @Test
    void theRulerPlayheadAndTimeSignatureLaneAreUsedThroughTheDisplay(@TempDir final Path dir) throws Exception {
        final Prj song = Prj.createNew("test");
        song.getSongSettings().getTimeSignature().setValue(new TimeSignature(3, 4));
        song.applyParameter(90.0);
        final Track2 track = Track2.create();
        track.setContentType(TrackContentType.INSTRUMENT);
        song.getRootTrackGroup().insertTracks(List.of(track), 0, false, null);
        final File file = Files.createDirectories(dir.resolve("home")).resolve("waltz.bwproject").toFile();
        final ModuleRegistry registry = new ModuleRegistry();
        FloatCoreModule.register(registry);
        new FloatDocumentFile(FloatFileFormat.getInstance(), registry).write(song, CacheFile.fromFile(file), null);
        StartBehindMachineId.runInProgram(dir, ArrangerHeaderRowTest.class, "steps", file.getPath());
    }

    /**
     * Job: a cue marker renamed from its menu, and dragged. With the pencil on the ruler at beat 6
     * (after the demo choice) a cue marker "1" is drawn; a context click on its name beside it offers
     * the marker's entries, the first "Rename Cue Marker ...", which opens its name for typing: "Verse"
     * typed there (Enter) is its name, one step that the Edit menu's undo takes back. "Chorus" typed
     * in the menu's name field is its name too. With the selection tool a drag of its body to beat 10
     * moves it there, one step that the undo takes back.
     */
    @Test
    void aCueMarkerIsRenamedFromItsContextMenu(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, ArrangerHeaderRowTest.class, "renameSteps");
    }

    static Object renameSteps(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final ArrangerRulerWidget ruler = MixerTransportPanelsTest.find(lanes, ArrangerRulerWidget.class, shown -> true);
        final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Rename Cue Marker");
        final List<Runnable> undoMove = PianoRollEditTest.edit(window, "Undo Move Cue Marker");
        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
        DummyScreen.click(ruler, lanes.timeToX(6.0), 10, 0);
        final int x = (int) (ruler.getScreenPosition().getX() + lanes.timeToX(6.0)) + 16;
        final int y = (int) ruler.getScreenPosition().getY() + 10;
        final CueMarker[] marker = new CueMarker[1];
        return (Callable<Object>) () -> MenuActionsTest.inTurns(List.of(() -> {
            marker[0] = (CueMarker) project.getArrangement().getTimeline().getCueMarker(0);
            DummyScreen.contextClick(DummyScreen.windowOf(ruler), x, y);
        }, () -> {
            final List<String> entries = new java.util.ArrayList<>();
            MixerTransportPanelsTest.find(PreferencesRestartTest.popup(), TextButton.class, b -> !entries.add(b.getText()));
            assertEquals("Rename Cue Marker ...", entries.get(0), "the marker's entries come first: " + entries);
            DummyScreen.click(MenuActionsTest.entry("Rename Cue Marker ..."));
        }, () -> DummyScreen.type(InlineTextEditor.getShown(), "Verse"),
            () -> DummyScreen.key(InlineTextEditor.getShown(), Key.ENTER), () -> {
            assertEquals("Verse", marker[0].getName(), "the name typed is the marker's");
            undo.get(0).run();
        }, undo.get(1), () -> {
            assertEquals("1", marker[0].getName(), "one undo gives the marker its name back");
            DummyScreen.contextClick(DummyScreen.windowOf(ruler), x, y);
        }, () -> DummyScreen.click(MixerTransportPanelsTest.find(PreferencesRestartTest.popup(), TextEdit.class, field -> true)),
            () -> DummyScreen.type(InlineTextEditor.getShown(), "Chorus"), () -> DummyScreen.key(InlineTextEditor.getShown(), Key.ENTER),
            () -> {
            assertEquals("Chorus", marker[0].getName(), "the name typed in the menu's field is the marker's");
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.drag(ruler, lanes.timeToX(6.0) + 2, 10, lanes.timeToX(10.0) + 2, 10, 4);
        }, () -> {
            assertEquals(10.0, marker[0].getPosition(), 0.1, "a drag of the marker moves it");
            undoMove.get(0).run();
        }, undoMove.get(1), () -> assertEquals(6.0, marker[0].getPosition(), 0.1, "one undo takes the move back")), null);
    }

    /** A pencil drag on the time signature lane across beat 9.5 puts the marker at the start of the bar it is in (beat 8). */
    @Test
    void aTimeSignatureMarkerDrawnByAPencilDragLiesWhereTheDragIs(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, ArrangerHeaderRowTest.class, "drawSignatureSteps");
    }

    static Object drawSignatureSteps(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final TimeSignatureWidget lane = MixerTransportPanelsTest.find(lanes, TimeSignatureWidget.class, shown -> true);
        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
        DummyScreen.drag(lane, lanes.timeToX(9.5), lane.getHeight() / 2.0, lanes.timeToX(10.5), lane.getHeight() / 2.0, 4);
        return (Callable<Object>) () -> {
            final TimeSignatureMarkers markers = project.getTransport().getTimeSignatureMarkers();
            assertEquals(1, markers.getCount(), "the drag puts one marker");
            assertEquals(8.0, markers.getItem(0).getTime(), "at the start of the bar the drag is in");
            return null;
        };
    }

    /** The steps, once the main window shows the opened project. */
    static Object steps(final MainWindow window) {
        return (Supplier<Object>) () -> window.getCurrentProject() == null
            || !((Prj) window.getCurrentProject().getProjectDocument()).getFilePath().endsWith("waltz.bwproject") ? null
            : (Callable<Object>) () -> ruler(window, (Prj) window.getCurrentProject().getProjectDocument());
    }

    /** The ruler's bar numbers; a press on it, then a drag. */
    private static Object ruler(final MainWindow window, final Prj project) {
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final ArrangerRulerWidget ruler = MixerTransportPanelsTest.find(lanes, ArrangerRulerWidget.class, shown -> true);
        final double rulerX = ruler.getScreenPosition().getX();
        final PaintProbe probe = PaintProbe.paint(window);
        for (int bar = 1; bar <= 6; bar++) {
            final double line = rulerX + lanes.timeToX(3.0 * (bar - 1));
            final String number = String.valueOf(bar);
            assertTrue(drawn(probe, "text", "AbstractRulerWidget").stream()
                .anyMatch(op -> number.equals(op.text) && op.x0 > line && op.x0 < line + 5), "bar " + bar + " at its line");
        }
        DummyScreen.click(ruler, lanes.timeToX(6.0), 10, 0);
        return (Callable<Object>) () -> {
            assertEquals(6.0, project.getTransport().getPosition(), "a press on the ruler moves the play position");
            playhead(window, lanes, 6.0);
            DummyScreen.drag(ruler, lanes.timeToX(3.0), 10, lanes.timeToX(9.0), 10, 4);
            return (Callable<Object>) () -> loop(window, project, lanes);
        };
    }

    /** The loop region the drag set, drawn by the loop meters; played with the loop on, then stopped. */
    private static Object loop(final MainWindow window, final Prj project, final ArrangerLanes lanes) {
        final LoopRegion loop = project.getArrangement().getTimeline().getLoop();
        assertEquals(List.of(3.0, 6.0), List.of(loop.getStart(), loop.getDuration()), "a drag on the ruler sets the loop region");
        final TransportToolbar bar = MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true);
        final List<String> texts = drawn(PaintProbe.paint(window), "text", "").stream().map(op -> op.text).toList();
        assertTrue(texts.contains("2.1.1.00") && texts.contains("2.0.0.00"), "the loop meters draw its start and length: " + texts);
        if (!project.isEngineConnected()) {
            DummyScreen.click(MixerTransportPanelsTest.find(bar, Button.class, b -> b.isVisible() && b.getParent() instanceof SwitchPanel));
        }
        return (Callable<Object>) () -> {
            DummyScreen.click(MixerTransportPanelsTest.find(bar, ToggleButton.class, b -> "Arrangement Loop".equals(b.getTooltip())));
            DummyScreen.click(MixerTransportPanelsTest.find(bar, ToggleButton.class, b -> "Play".equals(b.getTooltip())));
            final double[] last = {6.0};
            return (Supplier<Object>) () -> {
                final double position = project.getTransport().getPosition();
                assertTrue(position >= 3.0 && position < 9.0, "playback stays in the loop: " + position);
                final boolean wrapped = position < last[0];
                last[0] = position;
                if (!wrapped) {
                    return null;
                }
                playhead(window, lanes, position);
                DummyScreen.click(MixerTransportPanelsTest.find(bar, Button.class, b -> "Stop".equals(b.getTooltip())));
                return (Callable<Object>) () -> {
                    final double stopped = project.getTransport().getPosition();
                    final long at = System.nanoTime();
                    return (Supplier<Object>) () -> System.nanoTime() - at < 500_000_000L ? null : (Callable<Object>) () -> {
                        assertEquals(stopped, project.getTransport().getPosition(), "stopped, the play position stays");
                        playhead(window, lanes, stopped);
                        return signature(window, project, lanes);
                    };
                };
            };
        };
    }

    /**
     * A time signature marker drawn with the pencil near bar 4, at its start; clicked with the
     * selection tool, it is renamed to 5/4 and the bars from it are five beats long; undone twice.
     */
    private static Object signature(final MainWindow window, final Prj project, final ArrangerLanes lanes) {
        final TimeSignatureWidget lane = MixerTransportPanelsTest.find(lanes, TimeSignatureWidget.class, shown -> true);
        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
        DummyScreen.click(lane, lanes.timeToX(9.5), lane.getHeight() / 2.0, 0);
        return (Callable<Object>) () -> {
            final TimeSignatureMarkers markers = project.getTransport().getTimeSignatureMarkers();
            assertEquals(List.of(9.0), List.of(markers.getItem(0).getTime()), "the marker lies at the start of bar 4");
            final double x = lane.getScreenPosition().getX() + lanes.timeToX(9.0);
            assertTrue(drawn(PaintProbe.paint(window), "text", "TextLabelRenderer").stream()
                .anyMatch(op -> "3/4".equals(op.text) && Math.abs(op.x0 - x - 2) < 1), "and is drawn there");
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.click(lane, lanes.timeToX(9.0) + 6, lane.getHeight() / 2.0, 0);
            return (Callable<Object>) () -> {
                final InlineTextEditor editor = InlineTextEditor.getShown();
                DummyScreen.type(editor, "5");
                DummyScreen.key(editor, Key.SLASH);
                DummyScreen.type(editor, "4");
                DummyScreen.key(editor, Key.ENTER);
                return (Callable<Object>) () -> renamed(window, project, lanes, markers);
            };
        };
    }

    /** The marker's own signature, its bars on the ruler; undone to the project's, then away. */
    private static Object renamed(final MainWindow window, final Prj project, final ArrangerLanes lanes,
            final TimeSignatureMarkers markers) {
        assertEquals("5/4", markers.getItem(0).toString(), "the marker takes the signature typed");
        final ArrangerRulerWidget ruler = MixerTransportPanelsTest.find(lanes, ArrangerRulerWidget.class, shown -> true);
        final PaintProbe probe = PaintProbe.paint(window);
        for (final double[] bar : new double[][] {{4, 9.0}, {5, 14.0}, {6, 19.0}}) {
            final double line = ruler.getScreenPosition().getX() + lanes.timeToX(bar[1]);
            assertTrue(drawn(probe, "text", "AbstractRulerWidget").stream()
                .anyMatch(op -> String.valueOf((int) bar[0]).equals(op.text) && op.x0 > line && op.x0 < line + 5),
                "bar " + (int) bar[0] + " at beat " + bar[1]);
        }
        final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Change Time Signature Marker");
        final List<Runnable> insert = PianoRollEditTest.edit(window, "Undo Insert Time Signature Marker");
        undo.get(0).run();
        return (Callable<Object>) () -> {
            undo.get(1).run();
            return (Callable<Object>) () -> {
                assertEquals("3/4", markers.getItem(0).toString(), "undo gives the marker the signature back");
                insert.get(0).run();
                return (Callable<Object>) () -> {
                    insert.get(1).run();
                    return (Callable<Object>) () -> {
                        assertEquals(0, markers.size(), "undo takes the marker away");
                        assertFalse(drawn(PaintProbe.paint(window), "text", "TextLabelRenderer").stream()
                            .anyMatch(op -> "3/4".equals(op.text)), "and it is drawn no more");
                        return cue(window, project, lanes);
                    };
                };
            };
        };
    }

    /** A cue marker drawn with the pencil on the ruler at beat 6, its body and name drawn there; undone. */
    private static Object cue(final MainWindow window, final Prj project, final ArrangerLanes lanes) {
        final ArrangerRulerWidget ruler = MixerTransportPanelsTest.find(lanes, ArrangerRulerWidget.class, shown -> true);
        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
        DummyScreen.click(ruler, lanes.timeToX(6.0), 10, 0);
        return (Callable<Object>) () -> {
            final ArrangerTimeline timeline = project.getArrangement().getTimeline();
            assertEquals(1, timeline.getCueMarkerCount(), "the pencil adds a cue marker");
            assertEquals(6.0, ((CueMarker) timeline.getCueMarker(0)).getPosition(), 0.1, "where it is drawn");
            final double x = ruler.getScreenPosition().getX() + lanes.timeToX(6.0);
            final PaintProbe probe = PaintProbe.paint(window);
            assertTrue(drawn(probe, "fill", "NoteBodyRenderer").stream()
                .anyMatch(op -> Math.abs(op.x0 - x) < 3), "its body is drawn there");
            assertTrue(drawn(probe, "text", "TextLabelRenderer2").stream()
                .anyMatch(op -> "1".equals(op.text) && op.x0 > x && op.x0 < x + 30), "and its name beside it");
            final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Insert Cue Marker");
            undo.get(0).run();
            return (Callable<Object>) () -> {
                undo.get(1).run();
                return (Callable<Object>) () -> {
                    assertEquals(0, timeline.getCueMarkerCount(), "undo takes the cue marker away");
                    assertTrue(drawn(PaintProbe.paint(window), "fill", "NoteBodyRenderer").isEmpty(), "and its body");
                    DummyScreen.drag(ruler, lanes.timeToX(28.0), 10, lanes.timeToX(24.0), 10, 4);
                    return (Callable<Object>) () -> {
                        assertEquals(List.of(24.0), cueMarkers(timeline), "a drag puts one cue marker, where it ends");
                        undo.get(0).run();
                        return (Callable<Object>) () -> {
                            undo.get(1).run();
                            return (Callable<Object>) () -> {
                                assertEquals(List.of(), cueMarkers(timeline), "as one undo step");
                                return menu(window, project, lanes, ruler);
                            };
                        };
                    };
                };
            };
        };
    }

    /** The positions of the arrangement's cue markers, to a tenth of a beat. */
    private static List<Double> cueMarkers(final ArrangerTimeline timeline) {
        final List<Double> positions = new java.util.ArrayList<>();
        for (int i = 0; i < timeline.getCueMarkerCount(); i++) {
            positions.add(Math.round(((CueMarker) timeline.getCueMarker(i)).getPosition() * 10) / 10.0);
        }
        return positions;
    }

    /**
     * The ruler's context menu at beat 12: its "Insert Cue Marker" puts one there; opened again, its
     * time signature marker entry puts one there, which the Edit menu's undo takes away; opened
     * again, its last entry hides the time signature lane.
     */
    private static Object menu(final MainWindow window, final Prj project, final ArrangerLanes lanes,
            final ArrangerRulerWidget ruler) {
        final int x = (int) (ruler.getScreenPosition().getX() + lanes.timeToX(12.0));
        final int y = (int) ruler.getScreenPosition().getY() + 10;
        DummyScreen.contextClick(DummyScreen.windowOf(ruler), x, y);
        return (Callable<Object>) () -> {
            DummyScreen.click(MenuActionsTest.entry("Insert Cue Marker"));
            return (Callable<Object>) () -> {
                final ArrangerTimeline timeline = project.getArrangement().getTimeline();
                assertEquals(1, timeline.getCueMarkerCount(), "the menu inserts a cue marker");
                assertEquals(12.0, ((CueMarker) timeline.getCueMarker(0)).getPosition(), 0.1, "where it was opened");
                DummyScreen.contextClick(DummyScreen.windowOf(ruler), x, y);
                return (Callable<Object>) () -> {
                    DummyScreen.click(MenuActionsTest.entry(Localization.get("action.insert_time_signature_marker.name")));
                    return (Callable<Object>) () -> signatureUndone(window, project, lanes, ruler, x, y);
                };
            };
        };
    }

    /** The time signature marker the menu put at beat 12 is one undo step; the menu opened again. */
    private static Object signatureUndone(final MainWindow window, final Prj project, final ArrangerLanes lanes,
            final ArrangerRulerWidget ruler, final int x, final int y) {
        final TimeSignatureMarkers markers = project.getTransport().getTimeSignatureMarkers();
        assertEquals(List.of(12.0), List.of(markers.getItem(0).getTime()), "the menu inserts a time signature marker");
        final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Insert Time Signature Marker");
        undo.get(0).run();
        return (Callable<Object>) () -> {
            undo.get(1).run();
            return (Callable<Object>) () -> {
                assertEquals(0, markers.getCount(), "undo takes the time signature marker away");
                DummyScreen.contextClick(DummyScreen.windowOf(ruler), x, y);
                return (Callable<Object>) () -> {
                    final List<String> entries = new java.util.ArrayList<>();
                    MixerTransportPanelsTest.find(PreferencesRestartTest.popup(), TextButton.class, b -> !entries.add(b.getText()));
                    assertTrue(entries.contains("toggle_time_signature_marker_visibility"), "the menu's entries: " + entries);
                    DummyScreen.click(MenuActionsTest.entry("toggle_time_signature_marker_visibility"));
                    return (Callable<Object>) () -> {
                        assertFalse(MixerTransportPanelsTest.find(lanes, TimeSignatureWidget.class, shown -> true).isVisible(),
                            "the menu's last entry hides the time signature lane");
                        return null;
                    };
                };
            };
        };
    }

    /** The playhead's line over the header row and the lanes at the time. */
    private static void playhead(final MainWindow window, final ArrangerLanes lanes, final double time) {
        final double x = lanes.getScreenPosition().getX() + lanes.toX(time);
        assertTrue(drawn(PaintProbe.paint(window), "stroke", "PlayheadRenderer").stream()
            .anyMatch(op -> Math.abs(op.x0 - x) < 1 && op.y0 <= lanes.getScreenPosition().getY()
                && op.y1 >= lanes.getScreenPosition().getY() + lanes.getHeight() - 1), "the playhead at " + time);
    }

    private static List<PaintProbe.Op> drawn(final PaintProbe probe, final String kind, final String who) {
        return probe.ops.stream().filter(op -> op.kind.equals(kind) && op.who.startsWith(who)).toList();
    }
}
