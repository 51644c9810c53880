package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a clip selected shows the clip inspector. In the running program, after the demo choice,
 * with the inspector shown and a note clip drawn from beat 2 to 6 with the pencil, a click on the
 * clip's header selects it, and the inspector shows it in the first commit's clip inspector
 * (ClipInspectorSection): 6 typed into its start field moves the clip to beat 6, its length kept,
 * and the field draws it; 1 typed into its loop field makes it loop; each is one undo step, which
 * the inspector shows (a section it took out follows the clip no more).
 */
class ClipInspectorTest {

    @Test
    void aSelectedClipIsShownAndEditedInTheClipInspector(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, ClipInspectorTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final Component inspector = (Component) StartBehindMachineId.controller(window).findPanel(InspectorView.class);
        final ValueField[] fields = new ValueField[2];
        return MenuActionsTest.inTurns(List.<Runnable>of(
            () -> DummyScreen.click(BrowserLibraryTest.tab(window, "Inspector")),
            () -> {
                StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
                final ClipLaneWidget lane = lane(lanes, track);
                DummyScreen.drag(lane, lanes.timeToX(2.3), lane.getHeight() / 2.0, lanes.timeToX(5.7), lane.getHeight() / 2.0, 4);
            },
            () -> {
                StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
                DummyScreen.click(lane(lanes, track), lanes.timeToX(3.0), 5, 0);
            },
            () -> {
                final ClipInspectorSection section = MixerTransportPanelsTest.find(inspector, ClipInspectorSection.class, s -> true);
                assertNotNull(section, "the inspector shows the selected clip");
                assertEquals(track.getClips().get(0), section.getClip());
                fields[0] = MixerTransportPanelsTest.find(section, ValueField.class, f -> f.getValue() == 2.0);
                type(fields[0], Key.DIGIT_6);
            },
            () -> {
                final Clip clip = (Clip) track.getClips().get(0);
                assertEquals(List.of(6.0, 10.0), List.of(clip.getStart(), clip.getEnd()), "the clip moved to its typed start");
                final ValueField start = MixerTransportPanelsTest.find(inspector, ValueField.class, f -> f.getValue() == 6.0);
                final double x = start.getScreenPosition().getX();
                final double y = start.getScreenPosition().getY();
                assertTrue(PaintProbe.paint(window).opsIn(x, y, x + start.getWidth(), y + start.getHeight()).stream()
                    .anyMatch(op -> "6.0".equals(op.text)), "the start field draws it");
                // The display row's fields: the start, then the loop.
                fields[1] = MixerTransportPanelsTest.find(start.getParent().getChildComponents().get(2), ValueField.class, f -> true);
                type(fields[1], Key.DIGIT_1);
            },
            () -> {
                final Clip clip = (Clip) track.getClips().get(0);
                assertTrue(clip.isLooped(), "the loop typed makes the clip loop");
                project.undo();
                assertFalse(clip.isLooped(), "one undo takes the loop back");
                project.undo();
                assertEquals(2.0, clip.getStart(), "another the move");
                assertNotNull(MixerTransportPanelsTest.find(inspector, ValueField.class, f -> f.getValue() == 2.0), "which the inspector shows");
                assertEquals(6.0, fields[0].getValue(), "a field the inspector took out follows the clip no more");
            }), null);
    }

    /** Clicks the field and types the key, then Enter. */
    private static void type(final ValueField field, final Key key) {
        DummyScreen.click(field);
        DummyScreen.key(field, key);
        DummyScreen.key(field, Key.ENTER);
    }

    private static ClipLaneWidget lane(final ArrangerLanes lanes, final Track2 track) {
        return MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, lane -> lane.getOwnerTree().getOwnerTrack() == track);
    }
}
