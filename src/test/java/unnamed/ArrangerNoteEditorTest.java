package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the arranger and the note editor. In the running program, after the start's demo choice,
 * two instrument tracks are added with the controller's action: the arranger shows a lane for
 * each, laid out in the main window and painted. With the pencil (the controller's create tool,
 * as its key chooses it) a drag on the second track's lane from bar 2 to bar 3 places a note clip
 * there; with the pointer the clip is dragged to bar 5. The input is posted on the display at the
 * lanes' laid-out bounds; each step is one step of the undo history, undone and redone.
 */
class ArrangerNoteEditorTest
{
    @Test
    void clipsAreDrawnAndMovedOnTheArrangersLanes(@TempDir final Path dir) throws Exception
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
        // The note editor layout, whose default panel the arranger is, is the one shown in its group.
        StartBehindMachineId.runAction(window, DocumentViewController.selectSubPanel3Action);
        final ArrangerLanes lanes = ((ArrangerViewHandle) StartBehindMachineId.controller(window).getArrangerView()).getLanes();
        final ClipLaneWidget lane = lanes.getLane(second);
        return (Callable<Object>) () -> {
            assertEquals(List.of(lanes.getLane(first), lane), lanes.getLanes());
            for (final ClipLaneWidget shown : lanes.getLanes()) {
                assertTrue(shown.isDescendantOf(window) && shown.getWidth() > 0 && shown.getHeight() > 0, "laid out");
                assertFalse(shown.isDirty(), "painted");
            }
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
                    return null;
                };
            };
        };
    }
}
