package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ArrangerNoteEditorTest.notes;
import static unnamed.ArrangerNoteEditorTest.rowOf;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipEditorTimeline;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;
import com.drarovan.flt.widget.core.timeline.PianoKeyboardWidget;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs: editing in the piano roll and the arranger, and the user sees what the project holds. In
 * the running program, after the start's demo choice, a clip drawn with the pencil on a track's lane
 * from beat 4 to 12 is drawn by the main window, painted through its own paint path: the lane fills
 * the clip's body and strokes its frame in its pixels of those beats, and the clip renderer draws the
 * clip's box and its name there, in the track's colour (the clip has none of its own). The clip is
 * shown in the clip editor by a single click on its header (its section, with no note lane yet, holds
 * the clip's default item); there four notes are drawn with the
 * pencil (a press in the piano roll gives it the focus), each drawn by the note renderer in its row
 * and at its time, the one a pointer click selects in another colour than the others; a drag of a
 * note's right edge from beat 2 to beat 3.5 ends it on the grid line there, a drag of another's
 * left edge moves its start, each one undo step; the piano roll's scroll bar scrolls its rows to
 * key 72 and to key 30, where the pencil draws a note, and the roll's key lane and the keyboard at
 * its left draw a black key's row and key there in the same pixels; a press on the keyboard's key
 * 31 plays it until the release; once a double click has opened the clip (the editor takes the
 * focus), two notes copied and pasted at the play position (beat 8) with the Edit menu grow the
 * clip, one undo takes the notes and the growth back, one redo brings both again; looped over its
 * first 11 beats, the clip draws a tick at the loop's end. All input is posted on the display at
 * the widgets' laid-out bounds.
 */
class PianoRollEditTest
{
    @Test
    void notesAreResizedScrolledToAndPastedUndoably(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, PianoRollEditTest.class, "steps");
    }

    /** A pointer click, with the modifiers, or a pencil click, on the key's row at the time. */
    private static void click(final NoteTimelineWidget editor, final int key, final double time, final int modifiers)
    {
        DummyScreen.click(editor, editor.timeToX(time), rowOf(editor, key), modifiers);
    }

    /** A press on the piano roll's scroll bar where it shows the key's row in the middle of the rows. */
    private static void scrollTo(final ClipEditorTimeline timeline, final int key)
    {
        final NoteTimelineWidget editor = timeline.getNoteEditor();
        final ScrollBar bar = MixerTransportPanelsTest.find(timeline, ScrollBar.class, shown -> true);
        final ViewportBox rows = editor.getViewport();
        final double share = (rowOf(editor, key) - rows.getLength() / 2.0) / (rows.getEnd() - rows.getLength());
        DummyScreen.click(bar, bar.getWidth() / 2.0, share * bar.getHeight(), 0);
    }

    /** The drawing calls of the window's paint made by the method named, inside the rectangle (window pixels). */
    static List<PaintProbe.Op> drawn(final PaintProbe probe, final String by, final double x0, final double y0,
        final double x1, final double y1)
    {
        final List<PaintProbe.Op> ops = new ArrayList<>();
        for (final PaintProbe.Op op : probe.opsIn(x0 - 1, y0 - 1, x1 + 1, y1 + 1)) {
            if (op.who.startsWith(by) && op.x0 >= x0 - 1 && op.x1 <= x1 + 1 && op.y0 >= y0 - 1 && op.y1 <= y1 + 1) {
                ops.add(op);
            }
        }
        return ops;
    }

    /** The clip as the main window draws it: its body, frame, box and name in the lane's pixels of its beats. */
    private static void clipDrawn(final MainWindow window, final ClipLaneWidget lane)
    {
        final LongPoint at = lane.getScreenPosition();
        final double left = at.getX() + lane.timeToX(4.0);
        final double right = at.getX() + lane.timeToX(12.0);
        final double bottom = at.getY() + lane.getHeight();
        final PaintProbe probe = PaintProbe.paint(window);
        final List<PaintProbe.Op> body = drawn(probe, "ClipLayerRenderer", left, at.getY(), right, bottom);
        assertTrue(body.stream().anyMatch(op -> op.kind.equals("fill") && op.x0 == left && op.x1 == right), body.toString());
        assertTrue(body.stream().anyMatch(op -> op.kind.equals("stroke") && op.x1 - op.x0 <= 1 && op.x0 == left), body.toString());
        assertTrue(body.stream().anyMatch(op -> op.kind.equals("stroke") && op.x1 - op.x0 <= 1 && op.x0 == right), body.toString());
        // The clip renderer (ClipLabelRenderer) fills the clip's box with its gradient and writes its name.
        final List<PaintProbe.Op> box = drawn(probe, "GradientRenderer", left, at.getY(), right, bottom);
        assertTrue(box.stream().anyMatch(op -> op.kind.equals("fill") && op.x1 - op.x0 > (right - left) / 2), box.toString());
        final List<PaintProbe.Op> label = drawn(probe, "ClipLabelRenderer.drawDetails", left, at.getY(), right, bottom);
        assertTrue(label.stream().anyMatch(op -> op.kind.equals("text")), probe.opsIn(left, at.getY(), right, bottom).toString());
    }

    /** Each note drawn by the note renderer in its row and at its time; the selected one (key 45) in another colour. */
    private static void notesDrawn(final MainWindow window, final NoteTimelineWidget editor, final NoteClip clip)
    {
        final PaintProbe probe = PaintProbe.paint(window);
        final LongPoint at = editor.getScreenPosition();
        final Map<Integer, Integer> colours = new HashMap<>();
        for (final InstrumentNote note : clip.getNotes()) {
            final double x0 = at.getX() + editor.timeToX(note.getStartTime());
            final double x1 = at.getX() + editor.timeToX(note.getEndTime());
            final double y0 = at.getY() + editor.getRowValue(note.getKey() + 1);
            final double y1 = at.getY() + editor.getRowValue(note.getKey());
            final List<PaintProbe.Op> drawn = drawn(probe, "NoteEventRenderer.drawItemBody", x0, y0, x1, y1);
            assertTrue(!drawn.isEmpty(), "note " + note.getKey() + " drawn in its row and at its time");
            // Its body is filled over its outline: the pixel in its middle has the body's colour.
            final PaintProbe.Op body = drawn.stream().filter(op -> op.kind.equals("fill")).reduce((a, b) -> b).orElseThrow();
            assertEquals(body.argb, probe.pixel((int) ((x0 + x1) / 2), (int) ((y0 + y1) / 2)));
            colours.put(note.getKey(), body.argb);
        }
        assertEquals(colours.get(40), colours.get(49));
        assertEquals(colours.get(40), colours.get(55));
        assertNotEquals(colours.get(40), colours.get(45), "the selected note is drawn as selected");
    }

    /**
     * The black key's row is shaded by the roll's key lane, and the keyboard at the rows' left draws
     * the key beside it, in the same pixels: the rows and the keyboard scroll together.
     */
    private static void keyDrawn(final MainWindow window, final ClipEditorTimeline timeline, final int key)
    {
        final NoteTimelineWidget editor = timeline.getNoteEditor();
        final PianoKeyboardWidget keyboard = MixerTransportPanelsTest.find(timeline, PianoKeyboardWidget.class, shown -> true);
        final PaintProbe probe = PaintProbe.paint(window);
        final double top = editor.getScreenPosition().getY() + editor.getRowValue(key + 1);
        final double bottom = editor.getScreenPosition().getY() + editor.getRowValue(key);
        final double left = keyboard.getScreenPosition().getX();
        final double right = editor.getScreenPosition().getX();
        assertTrue(!drawn(probe, "PianoKeyLaneRenderer.paintGridLines", right, top, right + editor.getWidth(), bottom).isEmpty()
            && !drawn(probe, "PianoKeyboardWidget.drawKeyBody", left, top, right, bottom).isEmpty(), "key " + key + "'s row and key drawn");
    }

    /** The middle of the keyboard's key, in its window. */
    private static int[] keyOf(final ClipEditorTimeline timeline, final int key)
    {
        final PianoKeyboardWidget keyboard = MixerTransportPanelsTest.find(timeline, PianoKeyboardWidget.class, shown -> true);
        final LongPoint at = DummyScreen.centreOf(keyboard);
        return new int[] {(int) at.getX(), (int) (keyboard.getScreenPosition().getY() + (keyboard.keyToScreen(key) + keyboard.keyToScreen(key + 1)) / 2)};
    }

    /** The key the keyboard plays now (-1: none), as the keyboard keeps it. */
    private static int playedKey(final PianoKeyboardWidget keyboard)
    {
        try {
            final java.lang.reflect.Field played = PianoKeyboardWidget.class.getDeclaredField("highlightedKey");
            played.setAccessible(true);
            return played.getInt(keyboard);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An entry of the transport bar's Edit menu, clicked: the menu opens, then its entry is clicked. */
    static List<Runnable> edit(final MainWindow window, final String entry)
    {
        final TransportToolbar toolbar = MixerTransportPanelsTest.find(window, TransportToolbar.class, shown -> true);
        return List.of(() -> DummyScreen.click(MixerTransportPanelsTest.find(toolbar, TextLabel.class, l -> "Edit".equals(l.getText()))),
            () -> DummyScreen.click(MenuActionsTest.entry(entry)));
    }

    static Object steps(final MainWindow window)
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        track.setColor(new Color3(0.8, 0.1, 0.1));
        final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final ClipLaneWidget lane = MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true);
        final NoteClip[] clip = new NoteClip[1];
        final List<String> drawn = List.of("40@0.0..1.0", "45@1.0..2.0", "49@3.0..4.0", "55@5.0..6.0");
        final List<String> ended = List.of("40@0.0..1.0", "45@1.0..4.0", "49@3.0..4.0", "55@5.0..6.0");
        final List<String> started = List.of("40@0.0..1.0", "45@1.0..4.0", "49@3.0..4.0", "55@4.0..6.0");
        // The pencil now draws notes as long as the note whose edge was dragged last.
        final List<String> scrolled = List.of("30@7.0..9.0", "40@0.0..1.0", "45@1.0..4.0", "49@3.0..4.0", "55@4.0..6.0",
            "72@6.0..8.0");
        final List<String> pasted = List.of("30@11.0..13.0", "30@7.0..9.0", "40@0.0..1.0", "40@4.0..5.0", "45@1.0..4.0",
            "49@3.0..4.0", "55@4.0..6.0", "72@6.0..8.0");
        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
        DummyScreen.drag(lane, lanes.timeToX(4.0), lane.getHeight() / 2.0, lanes.timeToX(12.0), lane.getHeight() / 2.0, 4);
        // The preview waits for the display to be idle; then the clip is the editor's.
        final List<Runnable> shown = new ArrayList<>(List.of(() -> {
            final NoteTimelineWidget editor = timeline.getNoteEditor();
            assertSame(clip[0], editor.getNoteClip(), "a single click shows the clip in the clip editor");
            assertNotNull(MixerTransportPanelsTest.find(timeline, NoteSequenceLane.class, l -> true), "its section, with no lane yet, has its default item");
            StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
            click(editor, 40, 0.2, 0);
            click(editor, 45, 1.2, 0);
            click(editor, 49, 3.2, 0);
            click(editor, 55, 5.2, 0);
        }, () -> {
            assertEquals(drawn, notes(clip[0]));
            assertTrue(timeline.hasFocus(), "a press in the piano roll gives it the focus");
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            click(timeline.getNoteEditor(), 45, 1.5, 0);
        }, () -> {
            final NoteTimelineWidget editor = timeline.getNoteEditor();
            notesDrawn(window, editor, clip[0]);
            DummyScreen.drag(editor, editor.timeToX(2.0) - 1, rowOf(editor, 45), editor.timeToX(3.5), rowOf(editor, 45), 4);
        }, () -> {
            assertEquals(ended, notes(clip[0]));
            final NoteTimelineWidget editor = timeline.getNoteEditor();
            DummyScreen.drag(editor, editor.timeToX(5.0) + 1, rowOf(editor, 55), editor.timeToX(4.0), rowOf(editor, 55), 4);
        }, () -> {
            assertEquals(started, notes(clip[0]));
            project.undo();
            assertEquals(ended, notes(clip[0]));
            project.undo();
            assertEquals(drawn, notes(clip[0]));
            project.redo();
            project.redo();
            assertEquals(started, notes(clip[0]));
            StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
            scrollTo(timeline, 72);
        }, () -> {
            keyDrawn(window, timeline, 73);
            click(timeline.getNoteEditor(), 72, 6.2, 0);
            scrollTo(timeline, 30);
        }, () -> {
            keyDrawn(window, timeline, 30);
            click(timeline.getNoteEditor(), 30, 7.2, 0);
            // A press on the keyboard's key 31 plays it until the release.
            DummyScreen.press(DummyScreen.windowOf(timeline), keyOf(timeline, 31)[0], keyOf(timeline, 31)[1]);
        }, () -> {
            assertEquals(31, playedKey(MixerTransportPanelsTest.find(timeline, PianoKeyboardWidget.class, k -> true)), "a press on a key plays it");
            DummyScreen.release(DummyScreen.windowOf(timeline), keyOf(timeline, 31)[0], keyOf(timeline, 31)[1]);
        }, () -> {
            assertEquals(-1, playedKey(MixerTransportPanelsTest.find(timeline, PianoKeyboardWidget.class, k -> true)), "the release stops it");
        }, () -> {
            assertEquals(scrolled, notes(clip[0]));
            // A double click on the clip opens it: the editor takes the focus, and with it the Edit menu's copy and paste.
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.doubleClick(MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> true), lanes.timeToX(6.0), 5);
        }, () -> {
            assertTrue(timeline.hasFocus());
            click(timeline.getNoteEditor(), 40, 0.5, 0);
            click(timeline.getNoteEditor(), 30, 7.5, InputModifiers.SHIFT_BIT);
        }));
        shown.addAll(edit(window, "copy"));
        shown.add(() -> {
            StartBehindMachineId.runAction(window, DocumentViewController.jumpToBeginningOfNextBarAction);
            StartBehindMachineId.runAction(window, DocumentViewController.jumpToBeginningOfNextBarAction);
            assertEquals(8.0, project.getTransport().getPosition());
        });
        shown.addAll(edit(window, "paste"));
        shown.add(() -> {
            assertEquals(pasted, notes(clip[0]));
            assertEquals(17.0, clip[0].getEndTime(), "the clip grew to hold the pasted notes");
            project.undo();
            assertEquals(scrolled, notes(clip[0]));
            assertEquals(12.0, clip[0].getEndTime(), "the undo took the growth back");
            project.redo();
            assertEquals(pasted, notes(clip[0]));
            assertEquals(17.0, clip[0].getEndTime());
            assertEquals(4.0, clip[0].getStartTime());
            // Looped over its first 11 beats, as a controller's clip loops it, the clip gets a tick at the loop's end (beat 15).
            final ClipTiming timing = clip[0].getContentSettings().getTiming();
            timing.getLoopEnabled().setValue(Boolean.TRUE);
            timing.getLoopRegion().getLength().setValue(11.0);
            final double tick = lane.getScreenPosition().getX() + lane.timeToX(15.0);
            assertTrue(!drawn(PaintProbe.paint(window), "ClipLabelRenderer.drawDashedLine", tick - 1, lane.getScreenPosition().getY(), tick + 1,
                lane.getScreenPosition().getY() + lane.getHeight()).isEmpty(), "the looped clip draws a tick at its loop's end");
        });
        // The clip is drawn once a frame has painted the lane.
        return (Supplier<Object>) () -> lane.isDirty() ? null : (Callable<Object>) () -> {
            clip[0] = (NoteClip) track.getClips().get(0);
            assertEquals(List.of(4.0, 12.0), List.of(clip[0].getStartTime(), clip[0].getEndTime()));
            assertEquals(track.getColor().toRgb(), clip[0].getColor().toRgb(), "a clip without a colour of its own has its track's");
            // Named as a controller names it (ClipObject.setName): the name is the clip's label.
            clip[0].setName("Verse");
            clipDrawn(window, lane);
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.click(lane, lanes.timeToX(6.0), 5, 0);
            return (Supplier<Object>) () -> timeline.getNoteEditor() == null ? null
                : (Callable<Object>) () -> MenuActionsTest.inTurns(shown, null);
        };
    }
}
