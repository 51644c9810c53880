package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.dummy_windowing_system.DummyPopupWindowHandle;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.ExpressionEvaluator;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs: the user renames a track, and groups and ungroups tracks, with the document view
 * controller's actions. In the running program, after the start's demo choice, tracks are added
 * with the "Create Instrument Track" action and selected in the view's track selection; the rename
 * action opens the inline name editor over the selected track's header, and the name typed there
 * (keys posted on the display) and Enter rename it, as its header, the inspector and its mixer
 * strip show (an empty name gives back the numbered one; the track's header is made again, and the
 * one it replaced no longer follows the track); the group action puts the selected tracks into a
 * new group track, whose header the arranger shows above their rows, and the ungroup action puts
 * them back, each one step of the undo history. An expression counts the root group's tracks.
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
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final ArrangerTrackMixerSection header = lanes.getHeader(track);
        return MenuActionsTest.inTurns(List.<Runnable>of(() -> DummyScreen.click(BrowserLibraryTest.tab(window, "Inspector")), () -> {
            assertTrue(StartBehindMachineId.runAction(window, TrackActions.renameTrackAction));
            final InlineTextEditor editor = InlineTextEditor.getShown();
            assertEquals("", editor.getText());
            final DummyPopupWindowHandle over = (DummyPopupWindowHandle) DummyScreen.windowOf(editor);
            assertEquals(lanes.getHeader(track).getScreenPosition().getX(), over.getX(), "the editor opens over the track's header");
            assertEquals(lanes.getHeader(track).getScreenPosition().getY(), over.getY());
            DummyScreen.type(editor, "Bass Line 7");
            DummyScreen.key(editor, Key.ENTER);
        }, () -> {
            assertNull(InlineTextEditor.getShown());
            assertEquals("Bass Line 7", track.getDisplayName());
            assertEquals("Bass Line 7", track.getName());
            assertEquals("Bass Line 7", lanes.getHeader(track).getHeaderPanel().getLabel().getText(), "the header shows the name");
            assertNotNull(MixerTransportPanelsTest.find((Component) StartBehindMachineId.controller(window).findPanel(InspectorView.class),
                TextLabel.class, l -> "Bass Line 7".equals(l.getText())), "the inspector shows it");
            // The header made for the new name shows the track's solo; the one it replaced follows it no more.
            DummyScreen.click(lanes.getHeader(track).secondButton);
        }, () -> {
            assertTrue(track.isSolo() && !header.secondButton.selected().getBoolValue(), "the replaced header left the track");
            project.undo();
            assertEquals("Inst 2", track.getDisplayName());
            project.redo();
            assertEquals("Bass Line 7", track.getDisplayName());
            DummyScreen.click(BrowserLibraryTest.tab(window, "Mixer"));
        }, () -> {
            final WidgetAdjuster strip = MixerTransportPanelsTest.find(window, WidgetAdjuster.class, s -> s.getTrack() == track);
            assertNotNull(MixerTransportPanelsTest.find(strip, TextLabel.class, l -> "Bass Line 7".equals(l.getText())), "its mixer strip shows it");

            StartBehindMachineId.runAction(window, TrackActions.renameTrackAction);
            assertEquals("Bass Line 7", InlineTextEditor.getShown().getText());
            // The name is selected in the editor: Backspace takes all of it.
            DummyScreen.key(InlineTextEditor.getShown(), Key.BACKSPACE);
            DummyScreen.key(InlineTextEditor.getShown(), Key.ENTER);
        }, () -> {
            assertEquals("", track.getName());
            assertEquals("Inst 2", track.getDisplayName());
        }), null);
    }

    @Test
    void theSelectedTracksAreGroupedAndUngroupedAndCounted(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, TrackActionsTest.class, "group");
    }

    static Object group(final MainWindow window) throws Exception {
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
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        return (Callable<Object>) () -> MenuActionsTest.inTurns(List.<Runnable>of(() -> {
            assertEquals(List.of(group, first, second, third), shown(lanes), "the group's header above its tracks' rows");
            assertEquals("Group 1", lanes.getHeader(group).getHeaderPanel().getLabel().getText());

            assertTrue(StartBehindMachineId.runAction(window, TrackActions.ungroupTracksAction));
            assertEquals(List.of(first, second, third), root.getMainTracks());
            assertEquals(List.of(first, second), selection.getSelectedTracks());
        }, () -> {
            assertEquals(List.of(first, second, third), shown(lanes), "ungrouped, the tracks' rows alone");
            project.undo();
            assertEquals(List.of(group, third), root.getMainTracks());
            assertSame(group, first.getParentGroup());
        }, () -> assertEquals(List.of(group, first, second, third), shown(lanes), "the undo shows the group again")), null);
    }

    /**
     * Job: a group entered from its header. Two tracks grouped, a double click on the group's header
     * in the arranger (the first click selects the group, the second is the double click the header
     * offers an action for) enters the group: the arranger's entered group is the group.
     */
    @Test
    void aDoubleClickOnAGroupsHeaderEntersTheGroup(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, TrackActionsTest.class, "enter");
    }

    static Object enter(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TrackSelection selection = project.getDocumentView().getTrackSelection();
        selection.select(List.<TrackBase>of(StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT),
            StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT)));
        assertTrue(StartBehindMachineId.runAction(window, TrackActions.groupTracksAction));
        final TypedTreeGroup group = (TypedTreeGroup) selection.getPrimaryTrack();
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        return MenuActionsTest.inTurns(List.<Runnable>of(() -> {
            assertNull(StartBehindMachineId.controller(window).getEditor().getEnteredGroup());
            final ArrangerTrackMixerSection header = lanes.getHeader(group);
            DummyScreen.doubleClick(header, 2, header.getHeight() / 2.0);
        }, () -> assertSame(group, StartBehindMachineId.controller(window).getEditor().getEnteredGroup(),
            "the double click on the group's header entered the group")), null);
    }

    /** The tracks whose headers the arranger shows, from the top down. */
    private static List<Object> shown(final ArrangerLanes lanes) {
        final List<Component> rows = new ArrayList<>(lanes.getChildComponents());
        rows.sort(Comparator.comparingLong(row -> row.getBounds().getY()));
        final List<Object> tracks = new ArrayList<>();
        for (final Component row : rows) {
            if (row instanceof ArrangerTrackMixerSection) {
                final MidiNoteTarget track = ((ArrangerTrackMixerSection) row).getTrack();
                tracks.add(((ArrangerTrackMixerSection) row).isGroupSection() ? track.getGroup() : track);
            }
        }
        return tracks;
    }
}
