package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.clipboard.note.AbstractNoteClipboard;
import com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint;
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
 * Job: the arranger and the note editor. In the running program, after the start's demo choice,
 * two instrument tracks are added with the controller's action: the arranger shows a lane for
 * each, laid out in the main window and painted. With the pencil (the controller's create tool,
 * as its key chooses it) a drag on the second track's lane from bar 2 to bar 3 places a note clip
 * there; with the pointer the clip is dragged to bar 5. A double click on the clip opens it in the
 * clip editor panel's note editor (the first commit's piano roll, a NoteTimelineWidget), which takes
 * the focus; there four pencil clicks on four keys add four notes (the last one dragged, which
 * lengthens it), a pointer click and a shift click select two of them and the Up key moves only
 * those two a semitone up; a click selects one of them and Delete removes it; two notes selected
 * and copied with the controller's copy action, the play position moved four bars on with its jump
 * action, the paste action gives two new notes there with the same keys and lengths, and the same
 * paste dispatched with a completion reports it done. The input is
 * posted on the display at the widgets' laid-out bounds; each step is one step of the undo
 * history, undone and redone.
 */
class ArrangerNoteEditorTest
{
    @Test
    void clipsAreDrawnMovedAndTheirNotesEdited(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, ArrangerNoteEditorTest.class, "steps");
    }

    /** The clips of the track as start..end, in beats. */
    private static List<String> clips(final Track2 track)
    {
        final List<String> clips = new ArrayList<>();
        for (final Object clip : track.getClips()) {
            clips.add(((ClipEditorBase) clip).getStartTime() + ".." + ((ClipEditorBase) clip).getEndTime());
        }
        return clips;
    }

    static Object steps(final MainWindow window)
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        return (Callable<Object>) () -> {
            final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
            final List<Track2> tracks = new ArrayList<>();
            for (final Component shown : lanes.getChildComponents()) {
                assertTrue(shown.getWidth() > 0 && shown.getHeight() > 0, "laid out");
                assertFalse(shown.isDirty(), "painted");
                if (shown instanceof ClipLaneWidget) {
                    tracks.add(((ClipLaneWidget) shown).getOwnerTree().getOwnerTrack());
                }
            }
            assertEquals(List.of(first, second), tracks);
            final ClipLaneWidget lane = MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class,
                shown -> shown.getOwnerTree().getOwnerTrack() == second);
            StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
            DummyScreen.drag(lane, lanes.timeToX(4.0), lane.getHeight() / 2.0, lanes.timeToX(8.0), lane.getHeight() / 2.0, 4);
            return (Callable<Object>) () -> {
                assertEquals(List.of("4.0..8.0"), clips(second));
                assertTrue(first.getClips().isEmpty());
                StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
                DummyScreen.drag(lane, lanes.timeToX(6.0), 5, lanes.timeToX(18.0), 5, 4);
                return (Callable<Object>) () -> {
                    assertEquals(List.of("16.0..20.0"), clips(second));
                    project.undo();
                    assertEquals(List.of("4.0..8.0"), clips(second));
                    project.undo();
                    assertEquals(List.of(), clips(second));
                    project.redo();
                    project.redo();
                    assertEquals(List.of("16.0..20.0"), clips(second));
                    DummyScreen.doubleClick(lane, lanes.timeToX(17.0), 5);
                    return ClipEditorLanesTest.whenOpen(window, () -> editNotes(window, project, (NoteClip) second.getClips().get(0)));
                };
            };
        };
    }

    /** The clip's notes as key@start..end, in beats from its start, in order. */
    static List<String> notes(final NoteClip clip)
    {
        final List<String> notes = new ArrayList<>();
        for (final InstrumentNote note : clip.getNotes()) {
            notes.add(note.getKey() + "@" + note.getStartTime() + ".." + note.getEndTime());
        }
        notes.sort(null);
        return notes;
    }

    /** The middle of the row of the key in the note editor. */
    static double rowOf(final NoteTimelineWidget editor, final int key)
    {
        return (editor.getRowValue(key) + editor.getRowValue(key + 1)) / 2.0;
    }

    /**
     * The clip opened in the note editor: notes drawn, two selected and moved up, one deleted, two
     * copied and pasted at the play position.
     */
    private static Object editNotes(final MainWindow window, final Prj project, final NoteClip clip)
    {
        final ClipEditorTimeline timeline = StartBehindMachineId.controller(window).getClipEditorView().getNoteEditor();
        final NoteTimelineWidget editor = timeline.getNoteEditor();
        assertTrue(editor.isDescendantOf(window) && editor.getWidth() > 0 && editor.getHeight() > 0 && timeline.hasFocus());
        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
        final int[] keys = {48, 52, 55, 57};
        for (int i = 0; i < keys.length; i++) {
            final double x = editor.timeToX(i + 0.2);
            final double drag = i == 3 ? editor.timeToX(1.0) : 0;
            DummyScreen.drag(editor, x, rowOf(editor, keys[i]), x + drag, rowOf(editor, keys[i]), i == 3 ? 4 : 0);
        }
        // The notes drawn, once a frame has painted the editor.
        return (Supplier<Object>) () -> editor.isDirty() ? null : (Callable<Object>) () -> {
            final List<String> drawn = List.of("48@0.0..1.0", "52@1.0..2.0", "55@2.0..3.0", "57@3.0..5.0");
            assertEquals(drawn, notes(clip));
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.click(editor, editor.timeToX(0.5), rowOf(editor, 48), 0);
            DummyScreen.click(editor, editor.timeToX(1.5), rowOf(editor, 52), InputModifiers.SHIFT_BIT);
            DummyScreen.key(editor, Key.UP);
            return (Callable<Object>) () -> {
                final List<String> moved = List.of("49@0.0..1.0", "53@1.0..2.0", "55@2.0..3.0", "57@3.0..5.0");
                assertEquals(moved, notes(clip));
                DummyScreen.click(editor, editor.timeToX(1.5), rowOf(editor, 53), 0);
                DummyScreen.key(editor, Key.DELETE);
                return (Callable<Object>) () -> {
                    final List<String> deleted = List.of("49@0.0..1.0", "55@2.0..3.0", "57@3.0..5.0");
                    assertEquals(deleted, notes(clip));
                    DummyScreen.click(editor, editor.timeToX(2.5), rowOf(editor, 55), 0);
                    DummyScreen.click(editor, editor.timeToX(3.5), rowOf(editor, 57), InputModifiers.SHIFT_BIT);
                    return (Callable<Object>) () -> {
                        StartBehindMachineId.runAction(window, EditActions.copyAction);
                        for (int i = 0; i < 4; i++) {
                            StartBehindMachineId.runAction(window, DocumentViewController.jumpToBeginningOfNextBarAction);
                        }
                        assertEquals(16.0, project.getTransport().getPosition());
                        StartBehindMachineId.runAction(window, EditActions.pasteAction);
                        final List<String> pasted = List.of("49@0.0..1.0", "55@0.0..1.0", "55@2.0..3.0", "57@1.0..3.0", "57@3.0..5.0");
                        assertEquals(pasted, notes(clip));
                        for (final List<String> before : List.of(deleted, moved, drawn, List.of("48@0.0..1.0", "52@1.0..2.0",
                            "55@2.0..3.0"), List.of("48@0.0..1.0", "52@1.0..2.0"), List.of("48@0.0..1.0"), List.<String>of())) {
                            project.undo();
                            assertEquals(before, notes(clip));
                        }
                        for (int i = 0; i < 7; i++) {
                            project.redo();
                        }
                        assertEquals(pasted, notes(clip));
                        assertEquals(List.of("16.0..20.0"), clips((Track2) clip.findAncestor(Track2.class)));
                        // The same paste dispatched with a completion, as the program's insertion runs are, reports it done.
                        final Session copied = (Session) StudioApplication.getInstance().findObjectOfClass(Session.class);
                        final OrderedMarker anchor = ((AbstractNoteClipboard) copied).getTarget();
                        final boolean[] done = {false};
                        new ClipContentsNoteInsertionPoint(clip, project.getTransport().getPosition() - clip.getStartTime(), anchor.getLane(),
                            anchor.getIndex(), null, null, null).insert(copied, InsertModifier.COPY.getMaskIf(true)).dispatch(new Completion() {
                            @Override
                            public void onSuccess() {
                                done[0] = true;
                            }
                        });
                        assertTrue(done[0], "the notes' paste reports it done");
                        return null;
                    };
                };
            };
        };
    }
}
