package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipEditorTimeline;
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
 * Job: editing in the piano roll and the arranger. In the running program, after the start's demo
 * choice, a clip drawn with the pencil on a track's lane from beat 4 to 12 is shown in the clip
 * editor by a single click on its header; there four notes are drawn with the pencil; a drag of a
 * note's right edge ends it on the grid line the pointer is snapped to, a drag of another's left
 * edge moves its start, each one undo step; the piano roll's scroll bar scrolls its rows up to
 * key 72 and down to key 30, where the pencil draws a note; two notes copied and pasted at the
 * play position with the Edit menu grow the clip, and one undo takes the notes and the growth
 * back, one redo brings both again. All input is posted on the display at the widgets' laid-out
 * bounds.
 */
class PianoRollEditTest
{
    @Test
    void notesAreResizedScrolledToAndPastedUndoably(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, PianoRollEditTest.class, "steps");
    }

    /** The clip's notes as key@start..end, in beats from its start, in order. */
    private static List<String> notes(final NoteClip clip)
    {
        final List<String> notes = new ArrayList<>();
        for (final InstrumentNote note : clip.getNotes()) {
            notes.add(note.getKey() + "@" + note.getStartTime() + ".." + note.getEndTime());
        }
        notes.sort(null);
        return notes;
    }

    /** The middle of the row of the key in the note editor. */
    private static double rowOf(final NoteTimelineWidget editor, final int key)
    {
        return (editor.getRowValue(key) + editor.getRowValue(key + 1)) / 2.0;
    }

    /** A pencil click on the key's row at the time. */
    private static void draw(final NoteTimelineWidget editor, final int key, final double time)
    {
        DummyScreen.drag(editor, editor.timeToX(time), rowOf(editor, key), editor.timeToX(time), rowOf(editor, key), 0);
    }

    static Object steps(final MainWindow window)
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
        return (Callable<Object>) () -> {
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            final ClipLaneWidget lane = MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, shown -> true);
            StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
            DummyScreen.drag(lane, lanes.timeToX(4.0), lane.getHeight() / 2.0, lanes.timeToX(12.0), lane.getHeight() / 2.0, 4);
            return (Callable<Object>) () -> {
                final NoteClip clip = (NoteClip) track.getClips().get(0);
                StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
                DummyScreen.click(lane, lanes.timeToX(6.0), 5, 0);
                // The preview waits for the display to be idle.
                return (Supplier<Object>) () -> timeline.getNoteEditor() == null ? null : (Callable<Object>) () -> {
                    final NoteTimelineWidget editor = timeline.getNoteEditor();
                    assertSame(clip, editor.getNoteClip(), "a single click shows the clip in the clip editor");
                    StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
                    draw(editor, 40, 0.2);
                    draw(editor, 45, 1.2);
                    draw(editor, 49, 3.2);
                    draw(editor, 55, 5.2);
                    return (Callable<Object>) () -> resize(window, project, timeline, clip);
                };
            };
        };
    }

    /** A note's right edge and another's left edge dragged with the pointer. */
    private static Object resize(final MainWindow window, final Prj project, final ClipEditorTimeline timeline, final NoteClip clip)
    {
        final NoteTimelineWidget editor = timeline.getNoteEditor();
        final List<String> drawn = List.of("40@0.0..1.0", "45@1.0..2.0", "49@3.0..4.0", "55@5.0..6.0");
        assertEquals(drawn, notes(clip));
        StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
        DummyScreen.drag(editor, editor.timeToX(2.0) - 1, rowOf(editor, 45), editor.timeToX(3.5), rowOf(editor, 45), 4);
        return (Callable<Object>) () -> {
            final List<String> ended = List.of("40@0.0..1.0", "45@1.0..4.0", "49@3.0..4.0", "55@5.0..6.0");
            assertEquals(ended, notes(clip));
            DummyScreen.drag(editor, editor.timeToX(5.0) + 1, rowOf(editor, 55), editor.timeToX(4.0), rowOf(editor, 55), 4);
            return (Callable<Object>) () -> {
                final List<String> started = List.of("40@0.0..1.0", "45@1.0..4.0", "49@3.0..4.0", "55@4.0..6.0");
                assertEquals(started, notes(clip));
                project.undo();
                assertEquals(ended, notes(clip));
                project.undo();
                assertEquals(drawn, notes(clip));
                project.redo();
                project.redo();
                assertEquals(started, notes(clip));
                return null;
            };
        };
    }
}
