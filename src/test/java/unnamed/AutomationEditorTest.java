package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.AutomationLaneWidget2;
import com.drarovan.flt.widget.core.timeline.ZoomedTimelineLane;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the automation editor. In the running program, after the start's demo choice, two tracks
 * each get a chorus dragged from the browser onto their device panel, its Mix touched (a lane for
 * it). The status bar's "Automation" toggle shows the automation editor under the arranger: for the
 * selected (second) track the first commit's automation lane controller lists the track's targets,
 * and the zoomed lanes hold its Mix lane, taller than their section: a click on the section's scroll
 * bar scrolls them half way down. With the pencil a click on the lane's line puts a point
 * there, a press at beat 6 dragged a beat right and up puts one on the grid line there, higher, and
 * the point at 2 dragged the same way with the pointer moves; the lane draws a dot at each. The Edit menu's undo
 * takes the move back. The first track's header clicked, the editor shows its lane; the toggle
 * hides the editor again. The input is posted on the display at the widgets' laid-out bounds.
 */
class AutomationEditorTest {

    @Test
    void theAutomationEditorShowsTheSelectedTracksLanesAndIsDrawnOn(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, AutomationEditorTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        DummyScreen.click(BrowserLibraryTest.tab(window, "Browser"));
        return (Callable<Object>) () -> {
            DummyScreen.click(BrowserLibraryTest.tab(browser, "browser.devices"));
            return BrowserLibraryTest.listing(browser, names -> names.contains("Chorus"), () -> chorus(window, browser, first,
                () -> chorus(window, browser, second, () -> shown(window, first, second))));
        };
    }

    /** Selects the track by its header, drops a chorus on its device panel and touches the chorus's Mix. */
    static Object chorus(final MainWindow window, final BrowserPanel browser, final Track2 track, final Callable<Object> next) {
        DummyScreen.click(header(window, track));
        return (Callable<Object>) () -> {
            BrowserLibraryTest.drag(BrowserLibraryTest.row(browser, "Chorus", 0), BrowserLibraryTest.deviceView(window));
            return (Callable<Object>) () -> {
                assertEquals(1, track.getDeviceChain().size(), "the chorus is on the track's chain");
                DummyScreen.click(DeviceParametersTest.label(window, "Chorus"));
                return (Callable<Object>) () -> {
                    final DevicePanel panel = MixerTransportPanelsTest.find(window, DevicePanel.class, p -> true);
                    DummyScreen.click(MixerTransportPanelsTest.find(panel, TextLabel.class, l -> "Mix".equals(l.getText()))
                        .getParent().getChildComponents().get(1));
                    return (Callable<Object>) () -> {
                        assertEquals(1, track.getAutomationLanes().size(), "the touched Mix has its lane");
                        return next;
                    };
                };
            };
        };
    }

    private static Object shown(final MainWindow window, final Track2 first, final Track2 second) {
        final AutomationEditorView view = MixerTransportPanelsTest.find(window, AutomationEditorView.class, v -> true);
        assertFalse(view.isShown(), "the automation editor starts hidden");
        DummyScreen.click(BrowserLibraryTest.tab(window, "Automation"));
        return (Callable<Object>) () -> {
            assertTrue(view.isShown(), "the toggle shows the automation editor");
            final AutomationLaneController controls = MixerTransportPanelsTest.find(view, AutomationLaneController.class, c -> true);
            final List<String> targets = new ArrayList<>();
            for (final Object item : controls.findChildren(LaneItem.class, true)) {
                targets.add(((LaneItem) item).getText());
            }
            assertEquals(3, targets.size(), "the controller lists the track's built-in targets " + targets);
            final ZoomedTimelineLane lanes = MixerTransportPanelsTest.find(view, ZoomedTimelineLane.class, z -> true);
            final AutomationLaneWidget2 lane = (AutomationLaneWidget2) lanes.getLanes().get(0);
            final AutomationLane automation = lane.getAutomationLane();
            assertSame(second.getAutomationLanes().get(0), automation, "the selected track's Mix lane");
            final double line = lane.getHeight() * 0.5;
            assertTrue(lane.getScreenPosition().getY() + line > view.getScreenPosition().getY() + view.getHeight(),
                "the lane is taller than its section, its line below it");
            DummyScreen.click(MixerTransportPanelsTest.find(view, ScrollBar.class, ScrollBar::isVisible));
            return (Callable<Object>) () -> drawn(window, first, view, lanes, lane, automation, line);
        };
    }

    /** With the lanes scrolled half way down, their line in the section, points are drawn on it and dragged. */
    private static Object drawn(final MainWindow window, final Track2 first, final AutomationEditorView view,
            final ZoomedTimelineLane lanes, final AutomationLaneWidget2 lane, final AutomationLane automation, final double line) {
        final double y = lane.getScreenPosition().getY() + line;
        assertTrue(y > view.getScreenPosition().getY() && y < view.getScreenPosition().getY() + view.getHeight(),
            "the scroll bar scrolls the lane's line into the section");
        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
        DummyScreen.click(lane, lanes.timeToX(2.0), line, 0);
        DummyScreen.drag(lane, lanes.timeToX(6.0), line, lanes.timeToX(7.0), line - 10, 4);
        return (Callable<Object>) () -> {
            assertEquals(List.of(2.0, 7.0), times(automation), "a point clicked, one dragged to the grid line");
            assertEquals(0.5, value(automation, 0));
            // Ten pixels up, at the event drag's step for the lane's width beside the scroll bar (1535 pixels): 1.5 of the range over it a pixel.
            assertEquals(0.5 + 10 * 1.5 / 1535, value(automation, 1), 1e-9, "the dragged point went up");
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.drag(lane, lanes.timeToX(2.0), line, lanes.timeToX(3.0), line - 10, 4);
            return (Callable<Object>) () -> moved(window, first, view, lanes, lane, automation);
        };
    }

    private static Object moved(final MainWindow window, final Track2 first, final AutomationEditorView view,
            final ZoomedTimelineLane lanes, final AutomationLaneWidget2 lane, final AutomationLane automation) {
        assertEquals(List.of(3.0, 7.0), times(automation), "the point at 2 moved to the grid line it was dragged to");
        final PaintProbe probe = PaintProbe.paint(window);
        for (int i = 0; i < 2; i++) {
            final double x = lane.getScreenPosition().getX() + lanes.timeToX(times(automation).get(i));
            final double y = lane.getScreenPosition().getY() + lane.valueToY(0, lane.getHeight(), value(automation, i));
            assertTrue(probe.opsIn(x - 1, y - 1, x + 1, y + 1).stream()
                .anyMatch(op -> op.kind.equals("fill") && op.who.startsWith("AutomationLaneWidget2")), "a dot at point " + i);
        }
        final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Move Automation Events");
        return MenuActionsTest.inTurns(List.of(undo.get(0), undo.get(1), () -> {
            assertEquals(List.of(2.0, 7.0), times(automation), "undo takes the move back");
            DummyScreen.click(header(window, first));
        }, () -> {
            final ZoomedTimelineLane shown = MixerTransportPanelsTest.find(view, ZoomedTimelineLane.class, z -> true);
            assertSame(first.getAutomationLanes().get(0), ((AutomationLaneWidget2) shown.getLanes().get(0)).getAutomationLane(),
                "the editor follows the track selection");
            DummyScreen.click(BrowserLibraryTest.tab(window, "Automation"));
        }, () -> assertFalse(view.isShown(), "the toggle hides the editor again")), null);
    }

    private static Component header(final MainWindow window, final Track2 track) {
        return MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true).getHeader(track).getHeaderPanel();
    }

    /** The times of the lane's points, each to the nearest sixteenth of a beat (a pixel at this zoom). */
    private static List<Double> times(final AutomationLane automation) {
        final List<Double> times = new ArrayList<>();
        for (final Object point : automation.getArrangementEnvelope().getPointsInRange(0.0, Double.MAX_VALUE)) {
            times.add(Math.floor(((EnvelopePoint) point).getTime() * 16) / 16);
        }
        return times;
    }

    private static double value(final AutomationLane automation, final int index) {
        return ((EnvelopePoint) automation.getArrangementEnvelope().getPointsInRange(0.0, Double.MAX_VALUE).get(index)).getValue();
    }
}
