package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the user sees what the project holds. In the running program, after the demo choice, a
 * track is added from the transport bar's Add menu and a clip drawn on its lane with the pencil
 * from beat 4 to beat 12: the main window, painted through its own paint path, fills the clip's
 * body and strokes its frame in the lane's pixels of those beats, and the clip renderer draws the
 * clip's box and its name there. The clip, opened by a double
 * click, shows in the clip editor's piano roll the four notes the pencil puts on four keys at four
 * times, each drawn by the note renderer in its row and at its time over the roll's background, and
 * the note selected with the pointer in another colour than the others.
 */
class ClipAndNoteDrawingTest
{
    @Test
    void theLaneDrawsItsClipAndThePianoRollItsNotes(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, ClipAndNoteDrawingTest.class, "steps");
    }

    /** The drawing calls of the window's paint made by the method named, inside the rectangle (window pixels). */
    private static List<PaintProbe.Op> drawn(final PaintProbe probe, final String by, final double x0, final double y0,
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

    static Object steps(final MainWindow window)
    {
        final TransportToolbar bar = MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true);
        DummyScreen.click(MixerTransportPanelsTest.find(bar, TextLabel.class, l -> "Add".equals(l.getText())));
        return (Callable<Object>) () -> {
            DummyScreen.click(MenuActionsTest.entry("Create Instrument Track"));
            return (Callable<Object>) () -> {
                final ClipLaneWidget lane = MixerTransportPanelsTest.find(window, ClipLaneWidget.class, l -> true);
                StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
                DummyScreen.drag(lane, lane.timeToX(4.0), lane.getHeight() / 2.0, lane.timeToX(12.0), lane.getHeight() / 2.0, 4);
                return (Supplier<Object>) () -> lane.isDirty() ? null : (Callable<Object>) () -> {
                    final NoteClip clip = (NoteClip) lane.getOwnerTree().getOwnerTrack().getClips().get(0);
                    assertEquals(4.0, clip.getStartTime());
                    assertEquals(12.0, clip.getEndTime());
                    // Named as a controller names it (ClipObject.setName): the name is the clip's label.
                    clip.setName("Verse");
                    final LongPoint at = lane.getScreenPosition();
                    final double left = at.getX() + lane.timeToX(4.0);
                    final double right = at.getX() + lane.timeToX(12.0);
                    final PaintProbe probe = PaintProbe.paint(window);
                    final List<PaintProbe.Op> body = drawn(probe, "ClipLayerRenderer", left, at.getY(), right, at.getY() + lane.getHeight());
                    assertTrue(body.stream().anyMatch(op -> op.kind.equals("fill") && op.x0 == left && op.x1 == right), body.toString());
                    assertTrue(body.stream().anyMatch(op -> op.kind.equals("stroke") && op.x1 - op.x0 <= 1 && op.x0 == left), body.toString());
                    assertTrue(body.stream().anyMatch(op -> op.kind.equals("stroke") && op.x1 - op.x0 <= 1 && op.x0 == right), body.toString());
                    // The clip renderer (ClipLabelRenderer) fills the clip's box with its gradient and writes its
                    // name, inside the lane's pixels of the clip.
                    final List<PaintProbe.Op> box = drawn(probe, "GradientRenderer", left, at.getY(), right, at.getY() + lane.getHeight());
                    assertTrue(box.stream().anyMatch(op -> op.kind.equals("fill") && op.x1 - op.x0 > (right - left) / 2), box.toString());
                    final List<PaintProbe.Op> label = drawn(probe, "ClipLabelRenderer.drawDetails", left, at.getY(), right, at.getY() + lane.getHeight());
                    assertTrue(label.stream().anyMatch(op -> op.kind.equals("text")), probe.opsIn(left, at.getY(), right, at.getY() + lane.getHeight()).toString());
                    StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
                    DummyScreen.doubleClick(lane, lane.timeToX(6.0), 5);
                    return (Callable<Object>) () -> drawNotes(window, clip);
                };
            };
        };
    }

    /** Four notes drawn with the pencil, the second one selected with the pointer, then the window painted. */
    private static Object drawNotes(final MainWindow window, final NoteClip clip)
    {
        final NoteTimelineWidget editor = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor().getNoteEditor();
        final int[] keys = {48, 52, 55, 57};
        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
        for (int i = 0; i < keys.length; i++) {
            DummyScreen.click(editor, editor.timeToX(i + 0.2), (editor.getRowValue(keys[i]) + editor.getRowValue(keys[i] + 1)) / 2.0, 0);
        }
        return (Callable<Object>) () -> {
            assertEquals(4, clip.getNotes().size());
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.click(editor, editor.timeToX(1.5), (editor.getRowValue(52) + editor.getRowValue(53)) / 2.0, 0);
            return (Supplier<Object>) () -> editor.isDirty() ? null : (Callable<Object>) () -> {
                final PaintProbe probe = PaintProbe.paint(window);
                final LongPoint at = editor.getScreenPosition();
                final List<Integer> colours = new ArrayList<>();
                for (int i = 0; i < keys.length; i++) {
                    final double x0 = at.getX() + editor.timeToX(i);
                    final double x1 = at.getX() + editor.timeToX(i + 1);
                    final double y0 = at.getY() + editor.getRowValue(keys[i] + 1);
                    final double y1 = at.getY() + editor.getRowValue(keys[i]);
                    final List<PaintProbe.Op> note = drawn(probe, "NoteEventRenderer.drawItemBody", x0, y0, x1, y1);
                    assertFalse(note.isEmpty(), "note " + keys[i] + " drawn in its row and at its time");
                    // Its body is filled over its outline: the pixel in its middle has the body's colour.
                    final PaintProbe.Op body = note.stream().filter(op -> op.kind.equals("fill")).reduce((a, b) -> b).orElseThrow();
                    assertEquals(body.argb, probe.pixel((int) ((x0 + x1) / 2), (int) ((y0 + y1) / 2)));
                    colours.add(body.argb);
                }
                assertEquals(colours.get(0), colours.get(2));
                assertEquals(colours.get(0), colours.get(3));
                assertNotEquals(colours.get(0), colours.get(1), "the selected note is drawn as selected");
                return null;
            };
        };
    }
}
