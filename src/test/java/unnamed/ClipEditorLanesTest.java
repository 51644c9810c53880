package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.flt.document.file.FloatDocumentFile;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipEditorTimeline;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;
import com.drarovan.flt.widget.core.timeline.NamedTrackWidget;
import com.drarovan.flt.widget.core.timeline.NoteVelocityLane;
import com.drarovan.flt.widget.core.timeline.ValueLaneWidget;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the clip editor's lanes. A project file holds a note clip whose notes lie on two MIDI
 * channels with velocities of their own; the program is started with it (after the demo choice).
 * A double click on the clip opens it in the clip editor panel, in the first commit's clip editor
 * (ArrangerClipEditor) inside the clip's editor view: the piano roll (with the section's lane item
 * for the clip's first note lane), the toolbar and the channel panel, a row for each channel. The
 * editor's menu, opened by a context click on the piano roll, offers its note colour modes; the one
 * clicked is the editor's, and the roll fills its notes in it: "Note Channel" by their channels,
 * then "Velocity" by their velocities. The toolbar's expression button shows the velocity lane under
 * the piano roll, which draws each note as a bar as high as its velocity, at the note's time, in the
 * note's colour of that mode, and under it the note expression lane of the notes' gain; a click
 * where no bar lies changes nothing and fails nowhere, a
 * bar dragged to the top gives its note full velocity, one undo step; a click on the second
 * channel's row selects that channel's notes. Every input is posted on the display at the widgets'
 * laid-out bounds. The panel's channel mode choice opens the menu of the modes; the one clicked
 * is the track's channel mode, and the choice draws it.
 */
class ClipEditorLanesTest
{
    @Test
    void velocitiesAreDrawnAndDraggedAndChannelsChosenInTheClipEditor(@TempDir final Path dir) throws Exception
    {
        final String output = StartBehindMachineId.runInProgram(dir, ClipEditorLanesTest.class, "steps", song(dir));
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    /** A project file whose note clip holds notes on two MIDI channels with velocities of their own. */
    private static String song(final Path dir) throws Exception
    {
        final Prj song = Prj.createNew("test");
        final Track2 track = Track2.create();
        track.setContentType(TrackContentType.INSTRUMENT);
        song.getRootTrackGroup().insertTracks(List.of(track), 0, false, null);
        final NoteClip clip = track.createNoteClip(0.0, 8.0);
        clip.insertNote(0.0, 1.0, 0, 48, 0.9f, (Object) null);
        clip.insertNote(1.0, 1.0, 0, 52, 0.5f, (Object) null);
        clip.insertNote(2.0, 2.0, 1, 55, 0.3f, (Object) null);
        clip.insertNote(4.0, 1.0, 1, 60, 0.7f, (Object) null);
        final File file = Files.createDirectories(dir.resolve("home")).resolve("song.bwproject").toFile();
        final ModuleRegistry registry = new ModuleRegistry();
        FloatCoreModule.register(registry);
        new FloatDocumentFile(FloatFileFormat.getInstance(), registry).write(song, CacheFile.fromFile(file), null);
        return file.getPath();
    }

    /** The notes of the clip as key:velocity, by key. */
    private static List<String> velocities(final NoteClip clip)
    {
        final List<String> velocities = new ArrayList<>();
        for (final InstrumentNote note : clip.getNotes()) {
            velocities.add(note.getKey() + ":" + Math.round(note.getVelocity() * 100) / 100.0);
        }
        velocities.sort(null);
        return velocities;
    }

    static Object steps(final MainWindow window)
    {
        // The file's project takes the place of the new one once it is read.
        return (Supplier<Object>) () -> ((Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument())
            .getRootTrackGroup().getMainTrackCount() == 0 ? null : (Callable<Object>) () -> open(window);
    }

    private static Object open(final MainWindow window)
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final NoteClip clip = (NoteClip) ((Track2) project.getRootTrackGroup().getMainTrack(0)).getClips().get(0);
        final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
        DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
        return whenOpen(window, () -> {
            final ArrangerClipEditor editor = MixerTransportPanelsTest.find(timeline, ArrangerClipEditor.class, e -> true);
            assertNotNull(editor, "the clip editor of the first commit shows the clip");
            assertTrue(timeline.getNoteEditor().isDescendantOf(editor), "its piano roll is the editor's note lane");
            assertNotNull(MixerTransportPanelsTest.find(editor, ValueLaneWidget.class, l -> true), "its section's lane has its lane item");
            final NoteVelocityLane lane = MixerTransportPanelsTest.find(editor, NoteVelocityLane.class, l -> true);
            assertFalse(lane.isVisible(), "the velocity lane waits for the expression button");
            assertFalse(MixerTransportPanelsTest.find(editor, NamedTrackWidget.class, l -> true).isVisible(),
                "so does the note expression lane");
            final List<Map<Integer, Integer>> colours = new ArrayList<>(List.of(drawnColours(window, timeline, clip)));
            return MenuActionsTest.inTurns(List.of(() -> openMenu(timeline),
                () -> DummyScreen.click(MenuActionsTest.entry("Note Channel")), () -> {
                colours.add(drawnColours(window, timeline, clip));
                openMenu(timeline);
            }, () -> DummyScreen.click(MenuActionsTest.entry("Velocity"))), (Callable<Object>) () -> {
                assertEquals(NoteColorMode.VELOCITY, MixerTransportPanelsTest.find(timeline, TimelineSection.class, s -> true).getClip()
                    .getKeyMap().getValue(), "the editor's menu offers the note colour modes; the one clicked is the editor's");
                colours.add(drawnColours(window, timeline, clip));
                assertNotEquals(colours.get(0), colours.get(1), "the notes' colours change with the mode");
                assertEquals(List.of(BY_CHANNEL, BY_VELOCITY),
                    colours.subList(1, 3), "the piano roll fills the notes in the mode clicked: by channel, then by velocity");
                // The toolbar's second button shows the note expressions.
                final ControlBox toolbar = MixerTransportPanelsTest.find(timeline, ControlBox.class, b -> b.getControls().size() > 3);
                DummyScreen.click(toolbar.getControls().get(1));
                final List<Component> rows = new ArrayList<>();
                MixerTransportPanelsTest.find(editor, com.drarovan.flt.widget.core.timeline.NoteEditorWidget.class, row -> !rows.add(row));
                final List<String> names = new ArrayList<>();
                for (final Component row : rows) {
                    names.add(MixerTransportPanelsTest.find(row, TextLabel.class, l -> true).getText());
                }
                assertEquals(List.of("Channel 1", "Channel 2"), names);
                return (Callable<Object>) () -> velocityLane(window, clip, timeline, lane, rows.get(1));
            });
        });
    }

    /** A context click on the piano roll where no note lies (beat 6.5) opens the editor's menu. */
    private static void openMenu(final ClipEditorTimeline timeline)
    {
        final com.drarovan.flt.widget.core.timeline.NoteTimelineWidget editor = timeline.getNoteEditor();
        DummyScreen.contextClick(DummyScreen.windowOf(editor), (int) (editor.getScreenPosition().getX() + editor.timeToX(6.5)),
            (int) (editor.getScreenPosition().getY() + editor.getHeight() / 2));
    }

    /**
     * The colour of each note, by key, lightened halfway to white (as the roll's selection layer and
     * the velocity bars draw it), as the drawing calls give it: by its channel's colour (48 and 52 on
     * the first channel's red, 55 and 60 on the second's orange), faded by its velocity; by its
     * velocity, from green (0.3) to orange (0.9).
     */
    private static final Map<Integer, Integer> BY_CHANNEL = Map.of(48, 0xFFE4A2A0, 52, 0xFFC19694, 55, 0xFFB09E89, 60, 0xFFD3B490);
    private static final Map<Integer, Integer> BY_VELOCITY = Map.of(48, 0xFFEBB892, 52, 0xFF9EC68C, 55, 0xFF95B397, 60, 0xFFCED98F);

    /**
     * Job: a velocity stroke. With the pointer, a drag in the velocity lane pressed where no bar
     * lies (beat 5.5, high in the lane) and moved down to beat 3 draws the velocities of the notes
     * it crosses (keys 60 and 55) at the stroke's heights over them; the others keep theirs, and one
     * undo takes the stroke back. A key (Delete) pressed during a line stroke (shift held) is the
     * stroke's: the window's paint draws its guide from the press to the pointer. Let go, the line
     * stays open; a second press there, dragged up, bends it, and its release ends it: the notes it
     * crosses take the curve's heights over them, and a note that only an earlier move's line
     * crossed (52) keeps its own (each move's line is taken back by the next), one undo step that
     * the Edit menu's undo takes back. A line let go and then ended by a press of another button (a
     * context click) takes back what it drew, with no undo step.
     */
    @Test
    void aStrokeInTheVelocityLaneDrawsTheVelocitiesOfTheNotesItCrosses(@TempDir final Path dir) throws Exception
    {
        final String output = StartBehindMachineId.runInProgram(dir, ClipEditorLanesTest.class, "strokeSteps", song(dir));
        assertFalse(output.contains("Failure in Application thread"), output);
    }

    static Object strokeSteps(final MainWindow window)
    {
        return (Supplier<Object>) () -> ((Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument())
            .getRootTrackGroup().getMainTrackCount() == 0 ? null : (Callable<Object>) () -> stroke(window);
    }

    private static Object stroke(final MainWindow window)
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final NoteClip clip = (NoteClip) ((Track2) project.getRootTrackGroup().getMainTrack(0)).getClips().get(0);
        final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
        DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
        return whenOpen(window, () -> {
            DummyScreen.click(MixerTransportPanelsTest.find(timeline, ControlBox.class, b -> b.getControls().size() > 3).getControls().get(1));
            final NoteVelocityLane lane = MixerTransportPanelsTest.find(timeline, NoteVelocityLane.class, l -> true);
            final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Draw note velocity");
            return (Callable<Object>) () -> MenuActionsTest.inTurns(List.of(
                () -> DummyScreen.drag(lane, lane.timeToX(5.5), lane.getHeight() * 0.2, lane.timeToX(3.0), lane.getHeight() * 0.6, 4),
                () -> {
                    assertEquals(List.of("48:0.9", "52:0.5", "55:0.49", "60:0.72"), velocities(clip), "the stroke's heights");
                    undo.get(0).run();
                }, undo.get(1),
                () -> {
                    assertEquals(List.of("48:0.9", "52:0.5", "55:0.3", "60:0.7"), velocities(clip), "one undo takes the stroke back");
                    final LongPoint at = lane.getScreenPosition();
                    DummyScreen.press(DummyScreen.windowOf(lane), (int) (at.getX() + lane.timeToX(5.5)),
                        (int) (at.getY() + lane.getHeight() * 0.2), InputModifiers.SHIFT_BIT);
                    DummyScreen.move(lane, lane.timeToX(1.5), lane.getHeight() * 0.6, true);
                    DummyScreen.move(lane, lane.timeToX(3.0), lane.getHeight() * 0.6, true);
                    DummyScreen.key(lane, Key.DELETE);
                },
                () -> {
                    final LongPoint at = lane.getScreenPosition();
                    final List<PaintProbe.Op> guide = MixerTransportPanelsTest.drawn(PaintProbe.paint(window), lane, "stroke",
                        "VelocityPencilAction.onKeyPressed");
                    assertEquals(at.getX() + lane.timeToX(3.0), guide.stream().mapToDouble(op -> op.x0).min().orElse(0), 2.0,
                        "a key pressed mid-stroke is the line stroke's: the window's paint draws its guide " + guide);
                    assertEquals(at.getX() + lane.timeToX(5.5), guide.stream().mapToDouble(op -> op.x1).max().orElse(0), 2.0);
                    DummyScreen.release(DummyScreen.windowOf(lane), (int) (at.getX() + lane.timeToX(3.0)),
                        (int) (at.getY() + lane.getHeight() * 0.6));
                    DummyScreen.drag(lane, lane.timeToX(3.0), lane.getHeight() * 0.6, lane.timeToX(3.0), lane.getHeight() * 0.6 - 30, 3);
                },
                () -> {
                    assertEquals(List.of("48:0.9", "52:0.5", "55:0.37", "60:0.65"), velocities(clip), "the ramp's heights");
                    undo.get(0).run();
                }, undo.get(1),
                () -> {
                    assertEquals(List.of("48:0.9", "52:0.5", "55:0.3", "60:0.7"), velocities(clip), "the ramp's one undo step");
                    assertFalse(project.canUndo());
                    final LongPoint at = lane.getScreenPosition();
                    DummyScreen.press(DummyScreen.windowOf(lane), (int) (at.getX() + lane.timeToX(5.5)),
                        (int) (at.getY() + lane.getHeight() * 0.2), InputModifiers.SHIFT_BIT);
                    DummyScreen.move(lane, lane.timeToX(3.0), lane.getHeight() * 0.6, true);
                    DummyScreen.release(DummyScreen.windowOf(lane), (int) (at.getX() + lane.timeToX(3.0)),
                        (int) (at.getY() + lane.getHeight() * 0.6));
                },
                () -> {
                    assertNotEquals(List.of("48:0.9", "52:0.5", "55:0.3", "60:0.7"), velocities(clip), "the open line draws");
                    DummyScreen.contextClick(DummyScreen.windowOf(lane), (int) (lane.getScreenPosition().getX() + lane.timeToX(6.5)),
                        (int) (lane.getScreenPosition().getY() + lane.getHeight() / 2));
                },
                () -> {
                    assertEquals(List.of("48:0.9", "52:0.5", "55:0.3", "60:0.7"), velocities(clip),
                        "a press of another button ends the open line: it takes back what it drew");
                    assertFalse(project.canUndo());
                }), null);
        });
    }

    /** Waits for the double click to open the clip in the clip editor (its toolbar stands, once the display is idle), then takes the step. */
    static Supplier<Object> whenOpen(final MainWindow window, final Callable<Object> step)
    {
        return () -> MixerTransportPanelsTest.find(StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor(),
            ControlBox.class, b -> b.getControls().size() > 3) == null ? null : step;
    }

    private static Object velocityLane(final MainWindow window, final NoteClip clip,
        final ClipEditorTimeline timeline, final NoteVelocityLane lane, final Component secondChannel)
    {
        assertTrue(lane.isVisible() && lane.getHeight() > 0, "the expression button shows the velocity lane");
        final LongPoint at = lane.getScreenPosition();
        assertEquals(timeline.getNoteEditor().getScreenPosition().getX(), at.getX(), "the lane lies under the piano roll");
        final NamedTrackWidget gain = MixerTransportPanelsTest.find(timeline, NamedTrackWidget.class, l -> true);
        assertTrue(gain.isVisible() && gain.getHeight() > 0, "the expression button shows the note expression lane");
        assertEquals(List.of(at.getX(), at.getY() + lane.getHeight()), List.of(gain.getScreenPosition().getX(),
            gain.getScreenPosition().getY()), "the gain lane lies under the velocity lane");
        assertEquals(ExpressionType.GAIN, gain.getValueScale(), "the lane measures the notes' gain");
        final PaintProbe probe = PaintProbe.paint(window);
        for (final InstrumentNote note : clip.getNotes()) {
            assertTrue(barDrawn(probe, lane, note, BY_VELOCITY.get(note.getKey())),
                "the bar of note " + note.getKey() + " reaches its velocity, in its colour of the mode clicked");
        }
        final double x = lane.timeToX(1.5);
        final List<String> before = List.of("48:0.9", "52:0.5", "55:0.3", "60:0.7");
        final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Change Note Velocity");
        DummyScreen.click(lane, lane.timeToX(6.5), lane.getHeight() / 2.0, 0);
        return (Callable<Object>) () -> MenuActionsTest.inTurns(List.of(() -> {
            assertEquals(before, velocities(clip), "a click where no bar lies changes nothing");
            DummyScreen.drag(lane, x, lane.getHeight() - 5, x, 1, 4);
        }, () -> {
            assertEquals(List.of("48:0.9", "52:1.0", "55:0.3", "60:0.7"), velocities(clip));
            undo.get(0).run();
        }, undo.get(1), () -> {
            assertEquals(before, velocities(clip), "the Edit menu's undo takes the drag back");
            DummyScreen.click(MixerTransportPanelsTest.find(secondChannel, TextLabel.class, l -> true));
        }, () -> {
            assertEquals(List.of(55, 60), selectedKeys(timeline), "the second channel's row selects its notes");
            DummyScreen.click(modeChoice(timeline));
        }, () -> DummyScreen.click(PreferencesRestartTest.button(PreferencesRestartTest.popup(), "Selected channels (hide others)")),
            () -> {
                assertEquals(ChannelFilterMode.SELECTED_CHANNELS_ISOLATED,
                    ((ValueCell) clip.findAncestor(Track2.class).channelFilterMode()).getValue(), "the channel mode is chosen in its menu");
                assertEquals(List.of("Selected channels (hide others)"), MixerTransportPanelsTest.texts(PaintProbe.paint(window),
                    modeChoice(timeline)), "the choice draws the mode chosen");
            }), null);
    }

    /**
     * Whether the velocity lane draws the note's bar at its start, from the lane's bottom up to its
     * velocity, in the colour given (or, for null, another colour than the lane's background: its top left pixel).
     */
    private static boolean barDrawn(final PaintProbe probe, final NoteVelocityLane lane, final InstrumentNote note, final Integer argb)
    {
        final LongPoint at = lane.getScreenPosition();
        final double x = at.getX() + lane.timeToX(note.getStartTime());
        final double top = at.getY() + lane.getHeight() * (1.0 - note.getVelocity());
        final int background = probe.pixel((int) at.getX() + 1, (int) at.getY() + 1);
        return probe.opsIn(x, at.getY(), x + 2, at.getY() + lane.getHeight()).stream().anyMatch(op -> op.kind.equals("fill")
            && op.who.startsWith("FadeRenderer") && Math.abs(op.y0 - top) <= 1 && op.y1 >= at.getY() + lane.getHeight() - 1
            && (argb == null ? op.argb != background : op.argb == argb));
    }

    /** The channel panel's choice of the channel mode. */
    private static unnamed.choice.SelectorWidget modeChoice(final ClipEditorTimeline timeline)
    {
        return MixerTransportPanelsTest.find(timeline, unnamed.choice.SelectorWidget.class,
            choice -> choice.selectionProperty().getValue() instanceof ChannelFilterMode);
    }

    /**
     * Job: a channel hidden and shown. With the second channel chosen (a click on its row), the
     * channel mode "Selected channels (hide others)" hides the first channel's notes from the piano
     * roll, the velocity lane and the gain handles: a pointer click on a hidden note leaves the
     * selection as it was, a velocity stroke over a hidden and a shown note sets only the shown
     * one's velocity, and the pencil draws a note on the chosen channel, which is shown; "All
     * channels" shows the others again.
     */
    @Test
    void theOtherChannelsNotesAreHiddenAndShownInThePianoRoll(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, ClipEditorLanesTest.class, "hidingSteps", song(dir));
    }

    static Object hidingSteps(final MainWindow window)
    {
        return (Supplier<Object>) () -> ((Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument())
            .getRootTrackGroup().getMainTrackCount() == 0 ? null : (Callable<Object>) () -> hide(window);
    }

    private static Object hide(final MainWindow window)
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final NoteClip clip = (NoteClip) ((Track2) project.getRootTrackGroup().getMainTrack(0)).getClips().get(0);
        final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        return MenuActionsTest.inTurns(List.of(() -> {
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
        }), whenOpen(window, () -> MenuActionsTest.inTurns(List.of(() -> {
            assertEquals(List.of(48, 52, 55, 60), drawnKeys(window, timeline, clip));
            DummyScreen.click(MixerTransportPanelsTest.find(timeline, TextLabel.class, l -> "Channel 2".equals(l.getText())));
        }, () -> DummyScreen.click(modeChoice(timeline)),
            () -> DummyScreen.click(PreferencesRestartTest.button(PreferencesRestartTest.popup(), "Selected channels (hide others)")),
            () -> {
                assertEquals(List.of(55, 60), drawnKeys(window, timeline, clip), "the other channel's notes are hidden");
                DummyScreen.click(MixerTransportPanelsTest.find(timeline, ControlBox.class, b -> b.getControls().size() > 3).getControls().get(1));
            }, () -> {
                final PaintProbe probe = PaintProbe.paint(window);
                final NoteVelocityLane velocities = MixerTransportPanelsTest.find(timeline, NoteVelocityLane.class, l -> true);
                final List<Integer> bars = new ArrayList<>();
                for (final InstrumentNote note : clip.getNotes()) {
                    if (barDrawn(probe, velocities, note, null)) {
                        bars.add(note.getKey());
                    }
                }
                bars.sort(null);
                assertEquals(List.of(55, 60), bars, "the velocity lane draws the shown notes' bars");
                // The hidden note 52's gain handle, at its start, is not grabbed.
                final NamedTrackWidget lane = MixerTransportPanelsTest.find(timeline, NamedTrackWidget.class, l -> true);
                DummyScreen.drag(lane, lane.timeToX(1.0), 5, lane.timeToX(1.0), 35, 3);
            }, () -> {
                assertEquals(List.of(1.0, 1.0, 1.0, 1.0), gains(clip), "a hidden note's gain stays");
                // A velocity stroke high over the hidden note 52 and on over the shown note 55.
                final NoteVelocityLane lane = MixerTransportPanelsTest.find(timeline, NoteVelocityLane.class, l -> true);
                DummyScreen.drag(lane, lane.timeToX(1.5), lane.getHeight() * 0.2, lane.timeToX(2.5), lane.getHeight() * 0.2, 4);
            }, () -> {
                assertEquals(List.of("48:0.9", "52:0.5", "55:0.83", "60:0.7"), velocities(clip), "the stroke sets only the shown note's velocity");
                // The lanes closed again give the piano roll back its rows.
                DummyScreen.click(MixerTransportPanelsTest.find(timeline, ControlBox.class, b -> b.getControls().size() > 3).getControls().get(1));
            }, () -> {
                final com.drarovan.flt.widget.core.timeline.NoteTimelineWidget editor = timeline.getNoteEditor();
                DummyScreen.click(editor, editor.timeToX(1.5), ArrangerNoteEditorTest.rowOf(editor, 52), 0);
            }, () -> {
                assertEquals(List.of(55, 60), selectedKeys(timeline), "a click on a hidden note leaves the selection");
                final com.drarovan.flt.widget.core.timeline.NoteTimelineWidget editor = timeline.getNoteEditor();
                StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
                DummyScreen.click(editor, editor.timeToX(6.2), ArrangerNoteEditorTest.rowOf(editor, 64), 0);
            }, () -> {
                assertEquals(1, clip.getNotes().stream().filter(note -> note.getKey() == 64).findFirst().orElseThrow().getChannel(),
                    "the pencil draws on the chosen channel");
                assertEquals(List.of(55, 60, 64), drawnKeys(window, timeline, clip), "where the note is shown");
                DummyScreen.click(modeChoice(timeline));
            }, () -> DummyScreen.click(PreferencesRestartTest.button(PreferencesRestartTest.popup(), "All channels")),
            () -> assertEquals(List.of(48, 52, 55, 60, 64), drawnKeys(window, timeline, clip), "shown again")), null)));
    }

    /** The keys of the notes selected in the clip editor, by key. */
    private static List<Integer> selectedKeys(final ClipEditorTimeline timeline)
    {
        final List<Integer> selected = new ArrayList<>();
        for (final Object marker : timeline.getNoteSelection().getSelectedNotes()) {
            selected.add(((InstrumentNote) ((OrderedMarker) marker).getNote()).getKey());
        }
        selected.sort(null);
        return selected;
    }

    /**
     * Job: a note's middle dragged in the piano roll. With the pointer, a press in the middle of a
     * note (no edge of it) and a move with the button held are the clip editor's edit tool's drag
     * (NoteEditTool, which the editor makes): the note is selected, and the display drags the note's
     * content out of the editor (its note clipboard, anchored at the note) while the button is held.
     * Let go two beats later and a key up, over the roll (the roll's drop location), the note lies
     * there and no longer where it was, the other notes as they were: one undo step, which the Edit
     * menu's undo takes back and its redo makes again.
     */
    @Test
    void aNotesMiddleDraggedIsTheEditToolsDragOfTheNote(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, ClipEditorLanesTest.class, "middleSteps", song(dir));
    }

    static Object middleSteps(final MainWindow window)
    {
        return (Supplier<Object>) () -> ((Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument())
            .getRootTrackGroup().getMainTrackCount() == 0 ? null : (Callable<Object>) () -> middle(window);
    }

    private static Object middle(final MainWindow window)
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final NoteClip clip = (NoteClip) ((Track2) project.getRootTrackGroup().getMainTrack(0)).getClips().get(0);
        final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
        DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
        final int[] at = new int[4];
        final List<String> before = List.of("48:0.0-1.0", "52:1.0-2.0", "55:2.0-4.0", "60:4.0-5.0");
        final List<String> moved = List.of("48:0.0-1.0", "52:1.0-2.0", "56:4.0-6.0", "60:4.0-5.0");
        final TransportToolbar bar = MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true);
        final Component edit = MixerTransportPanelsTest.find(bar, TextLabel.class, l -> "Edit".equals(l.getText()));
        return whenOpen(window, () -> MenuActionsTest.inTurns(List.of(() -> {
            // Note 55 lies from beat 2 to 4: its middle, at beat 3, is pressed and moved to beat 5, a key up.
            final com.drarovan.flt.widget.core.timeline.NoteTimelineWidget editor = timeline.getNoteEditor();
            final LongPoint origin = editor.getScreenPosition();
            at[0] = (int) (origin.getX() + editor.timeToX(3.0));
            at[1] = (int) (origin.getY() + ArrangerNoteEditorTest.rowOf(editor, 55));
            at[2] = (int) (origin.getX() + editor.timeToX(5.0));
            at[3] = (int) (origin.getY() + ArrangerNoteEditorTest.rowOf(editor, 56));
            assertEquals(before, notes(clip));
            assertFalse(project.canUndo());
            DummyScreen.press(DummyScreen.windowOf(editor), at[0], at[1]);
            DummyScreen.move(DummyScreen.windowOf(editor), (at[0] + at[2]) / 2, at[1]);
            DummyScreen.move(DummyScreen.windowOf(editor), at[2], at[3]);
        }, () -> {
            final com.drarovan.flt.widget.core.timeline.NoteTimelineWidget editor = timeline.getNoteEditor();
            final ClipboardBuilder dragged = ((AbstractTimelineEditor) editor.findAncestor(AbstractTimelineEditor.class)).getDragData();
            assertNotNull(dragged, "the edit tool drags the note out of the editor");
            final Object notes = dragged.getObject(Session.class);
            assertTrue(notes instanceof com.drarovan.flt.document.core.iface.clipboard.note.NoteClipboard, "the note's clipboard: " + notes);
            assertEquals(55, ((InstrumentNote) ((com.drarovan.flt.document.core.iface.clipboard.note.NoteClipboard) notes).getTarget()
                .getNote()).getKey(), "anchored at the note pressed");
            assertEquals(List.of(55), selectedKeys(timeline), "the dragged note is selected");
            DummyScreen.release(DummyScreen.windowOf(editor), at[2], at[3]);
        }, () -> {
            assertEquals(moved, notes(clip), "the note is moved where it was let go");
            DummyScreen.click(edit);
        }, () -> DummyScreen.click(MenuActionsTest.entry("Undo Move Note")), () -> {
            assertEquals(before, notes(clip), "the Edit menu's undo puts it back");
            assertFalse(project.canUndo(), "the move was one undo step");
            DummyScreen.click(edit);
        }, () -> DummyScreen.click(MenuActionsTest.entry("Redo Move Note")),
            () -> assertEquals(moved, notes(clip), "the Edit menu's redo moves it again")), null));
    }

    /** The clip's notes as key:start-end, by key, their times to a tenth of a beat (a pixel is less). */
    private static List<String> notes(final NoteClip clip)
    {
        final List<String> notes = new ArrayList<>();
        for (final InstrumentNote note : clip.getNotes()) {
            notes.add(note.getKey() + ":" + Math.round(note.getStartTime() * 10) / 10.0 + "-" + Math.round(note.getEndTime() * 10) / 10.0);
        }
        notes.sort(null);
        return notes;
    }

    /** The keys of the clip's notes that the piano roll's note renderer draws in their rows and at their times. */
    private static List<Integer> drawnKeys(final MainWindow window, final ClipEditorTimeline timeline, final NoteClip clip)
    {
        return new ArrayList<>(drawnColours(window, timeline, clip).keySet());
    }

    /** The colour the piano roll's note renderer fills each note drawn in its row and at its time with, by key. */
    private static Map<Integer, Integer> drawnColours(final MainWindow window, final ClipEditorTimeline timeline, final NoteClip clip)
    {
        final com.drarovan.flt.widget.core.timeline.NoteTimelineWidget editor = timeline.getNoteEditor();
        final PaintProbe probe = PaintProbe.paint(window);
        final LongPoint at = editor.getScreenPosition();
        final Map<Integer, Integer> colours = new TreeMap<>();
        for (final InstrumentNote note : clip.getNotes()) {
            PianoRollEditTest.drawn(probe, "NoteEventRenderer.drawItemBody", at.getX() + editor.timeToX(note.getStartTime()),
                at.getY() + editor.getRowValue(note.getKey() + 1), at.getX() + editor.timeToX(note.getEndTime()),
                at.getY() + editor.getRowValue(note.getKey())).stream().filter(op -> op.kind.equals("fill"))
                .forEach(op -> colours.put(note.getKey(), op.argb));
        }
        return colours;
    }

    /**
     * Job: the notes' gain in the note expression lane. With the expression button on, the lane
     * draws a handle at each note's start as high as its gain (the top of the lane: full gain); a
     * drag where no handle lies changes nothing; the second note's handle dragged 30 pixels down
     * lowers its gain by 0.3 (a hundredth a pixel), drawn lower, one undo step that Edit > Undo
     * takes back. The editor's zoom control, dragged three pixels right, zooms the piano roll in
     * three of its steps (1.25 each), and the forward one of its step arrows scrolls it a beat; with
     * two scenes made, the second channel row's insertion tool clicked chooses its channel.
     */
    @Test
    void theNotesGainIsDrawnAndDraggedInTheExpressionLane(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, ClipEditorLanesTest.class, "gainSteps", song(dir));
    }

    static Object gainSteps(final MainWindow window)
    {
        return (Supplier<Object>) () -> ((Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument())
            .getRootTrackGroup().getMainTrackCount() == 0 ? null : (Callable<Object>) () -> gain(window);
    }

    private static Object gain(final MainWindow window)
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final NoteClip clip = (NoteClip) ((Track2) project.getRootTrackGroup().getMainTrack(0)).getClips().get(0);
        final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Change Note Expression");
        return MenuActionsTest.inTurns(List.of(() -> {
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(2.0), 5);
        }), whenOpen(window, () -> MenuActionsTest.inTurns(List.of(
            () -> DummyScreen.click(MixerTransportPanelsTest.find(timeline, ControlBox.class, b -> b.getControls().size() > 3).getControls().get(1)),
            () -> {
                final NamedTrackWidget lane = MixerTransportPanelsTest.find(timeline, NamedTrackWidget.class, l -> true);
                assertEquals(List.of(1.0, 1.0, 1.0, 1.0), drawnGains(window, lane, clip), "each note's handle at full gain");
                // A drag where no handle lies changes no gain.
                DummyScreen.drag(lane, lane.timeToX(3.0), 5, lane.timeToX(3.0), 35, 3);
            }, () -> {
                final NamedTrackWidget lane = MixerTransportPanelsTest.find(timeline, NamedTrackWidget.class, l -> true);
                assertEquals(List.of(1.0, 1.0, 1.0, 1.0), gains(clip), "no handle, no change");
                DummyScreen.drag(lane, lane.timeToX(1.0), 5, lane.timeToX(1.0), 35, 3);
            }, () -> {
                final NamedTrackWidget lane = MixerTransportPanelsTest.find(timeline, NamedTrackWidget.class, l -> true);
                assertEquals(List.of(1.0, 0.7, 1.0, 1.0), gains(clip), "the dragged note's gain");
                assertEquals(List.of(1.0, 0.7, 1.0, 1.0), drawnGains(window, lane, clip), "its handle drawn lower");
            }, undo.get(0), undo.get(1), () -> {
                assertEquals(List.of(1.0, 1.0, 1.0, 1.0), gains(clip), "undone");
                DummyScreen.drag(MixerTransportPanelsTest.find(timeline, ZoomControl.class, z -> true), 4, 4, 7, 4, 3);
            }, () -> {
                assertEquals(timeline.getNoteEditor().getWidth() / 8.0 * Math.pow(1.25, 3), timeline.getZoom(), 1e-6,
                    "the zoom control dragged three pixels right zooms the piano roll in three steps");
                DummyScreen.click(MixerTransportPanelsTest.find(timeline, SpinBox.class, b -> true), 7, 4, 0);
            }, () -> {
                assertEquals(1.0, timeline.getStartOffset(), "the forward arrow scrolls the zoomed roll a beat");
                // Two scenes give the track the launcher slots among which its note selection chooses.
                StartBehindMachineId.runAction(window, DocumentViewController.createSceneAction);
                StartBehindMachineId.runAction(window, DocumentViewController.createSceneAction);
                final List<ControlPainter> tools = new ArrayList<>();
                MixerTransportPanelsTest.find(timeline, com.drarovan.flt.widget.core.timeline.NoteEditorWidget.class,
                    row -> !tools.add(MixerTransportPanelsTest.find(row, ControlPainter.class, t -> t.getWidth() == 15)));
                DummyScreen.click(tools.get(1));
            }, () -> assertEquals(1, clip.findAncestor(Track2.class).getChannelInfo().getChannelIndex(),
                "the second row's insertion tool chooses its channel")), null)));
    }

    /** The notes' gains, by the notes' order. */
    private static List<Double> gains(final NoteClip clip)
    {
        final List<Double> gains = new ArrayList<>();
        for (final InstrumentNote note : clip.getNotes()) {
            gains.add(Math.round(note.getGain() * 10) / 10.0);
        }
        return gains;
    }

    /**
     * The gain each note's handle in the lane is drawn at, by the notes' order: the height of the
     * handle's centre over the lane's span (the lane's height less the handle's margins).
     */
    private static List<Double> drawnGains(final MainWindow window, final NamedTrackWidget lane, final NoteClip clip)
    {
        final PaintProbe probe = PaintProbe.paint(window);
        final LongPoint at = lane.getScreenPosition();
        final List<Double> gains = new ArrayList<>();
        for (final InstrumentNote note : clip.getNotes()) {
            final double x = at.getX() + lane.timeToX(note.getStartTime());
            gains.add(probe.opsIn(x - 1, at.getY(), x + 1, at.getY() + lane.getHeight()).stream()
                .filter(op -> op.kind.equals("image") && op.who.contains("RenderCache.draw"))
                .map(op -> Math.round((1.0 - ((op.y0 + op.y1) / 2.0 - at.getY() - 4) / (lane.getHeight() - 9)) * 10) / 10.0)
                .findFirst().orElse(Double.NaN));
        }
        return gains;
    }
}
