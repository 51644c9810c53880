package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.ExpressionEvaluator;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs: the user renames a track, and groups and ungroups tracks, with the document view
 * controller's actions. In the running program, after the start's demo choice, tracks are added
 * with the "Create Instrument Track" action and selected in the view's track selection; the rename
 * action opens the inline name editor on the selected track, and the name typed there (keys
 * posted on the display) and Enter rename it (an empty name gives back the numbered one; the
 * track's header is made again, and the one it replaced no longer follows the track); the group
 * action puts the selected tracks into a new group track and the ungroup action puts them back,
 * each one step of the undo history. An expression counts the root group's tracks.
 */
class TrackActionsTest {

    @Test
    void theSelectedTrackIsRenamed(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, TrackActionsTest.class, "rename");
    }

    static Object rename(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        project.getDocumentView().getTrackSelection().select(List.<TrackBase>of(track));
        assertEquals("Inst 2", track.getDisplayName());

        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, l -> true);
        final ArrangerTrackMixerSection header = lanes.getHeader(track);
        assertTrue(StartBehindMachineId.runAction(window, TrackActions.renameTrackAction));
        final InlineTextEditor editor = InlineTextEditor.getShown();
        assertEquals("", editor.getText());
        DummyScreen.type(editor, "Bass Line 7");
        DummyScreen.key(editor, Key.ENTER);
        return (Callable<Object>) () -> {
            assertNull(InlineTextEditor.getShown());
            assertEquals("Bass Line 7", track.getDisplayName());
            assertEquals("Bass Line 7", track.getName());
            // The header made for the new name shows the track's solo; the one it replaced follows it no more.
            DummyScreen.click(lanes.getHeader(track).secondButton);
            return (Callable<Object>) () -> renamedAgain(window, project, track, header);
        };
    }

    private static Object renamedAgain(final MainWindow window, final Prj project, final Track2 track, final ArrangerTrackMixerSection header) {
        assertTrue(track.isSolo() && !header.secondButton.selected().getBoolValue(), "the replaced header left the track");
        project.undo();
        assertEquals("Inst 2", track.getDisplayName());
        project.redo();
        assertEquals("Bass Line 7", track.getDisplayName());

        StartBehindMachineId.runAction(window, TrackActions.renameTrackAction);
        assertEquals("Bass Line 7", InlineTextEditor.getShown().getText());
        // The name is selected in the editor: Backspace takes all of it.
        DummyScreen.key(InlineTextEditor.getShown(), Key.BACKSPACE);
        DummyScreen.key(InlineTextEditor.getShown(), Key.ENTER);
        return (Callable<Object>) () -> {
            assertEquals("", track.getName());
            assertEquals("Inst 2", track.getDisplayName());
            return null;
        };
    }

    @Test
    void theSelectedTracksAreGroupedAndUngroupedAndCounted(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, TrackActionsTest.class, "group");
    }

    static void group(final MainWindow window) throws Exception {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TypedTreeGroup root = project.getRootTrackGroup();
        final EvaluationContext context = new EvaluationContext();
        context.setCurrentGroup(root);
        final ExpressionEvaluator evaluator = new ExpressionEvaluator(context);
        assertEquals(0, evaluator.evaluateString("mainTracks.count"));
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        assertEquals(1, evaluator.evaluateString("mainTracks.count"));
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 third = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        assertEquals(3, evaluator.evaluateString("mainTracks.count"));

        final TrackSelection selection = project.getDocumentView().getTrackSelection();
        selection.select(List.<TrackBase>of(first, second));
        assertTrue(StartBehindMachineId.runAction(window, TrackActions.groupTracksAction));
        final TypedTreeGroup group = (TypedTreeGroup) selection.getPrimaryTrack();
        assertEquals(List.of(group, third), root.getMainTracks());
        assertEquals(List.of(first, second), group.getMainTracks());
        assertSame(group, second.getParentGroup());
        assertEquals(2, evaluator.evaluateString("mainTracks.count"));

        project.undo();
        assertEquals(List.of(first, second, third), root.getMainTracks());
        assertSame(root, first.getParentGroup());
        project.redo();
        assertEquals(List.of(group, third), root.getMainTracks());

        assertTrue(StartBehindMachineId.runAction(window, TrackActions.ungroupTracksAction));
        assertEquals(List.of(first, second, third), root.getMainTracks());
        assertEquals(List.of(first, second), selection.getSelectedTracks());
        project.undo();
        assertEquals(List.of(group, third), root.getMainTracks());
        assertSame(group, first.getParentGroup());
    }
}
