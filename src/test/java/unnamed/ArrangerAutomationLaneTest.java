package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.AutomationLaneWidget2;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a device parameter's automation shown under its track in the arranger and drawn there. In
 * the running program, after the start's demo choice, two tracks are added, the second is selected
 * by a click on its header and a chorus is dragged from the browser onto its device panel; the
 * chorus clicked there shows its Mix, and a click on the Mix's knob touches the parameter, so the
 * arranger shows its automation lane (the first commit's AutomationLaneWidget2) under the track's
 * clip lane; the controller's "toggle automation shown" action hides and shows it again. With the pencil, clicks on the lane's line at beats 1.5 and 3
 * put points there, a press at beat 6 dragged a beat right and up puts the third point on the
 * grid line it was dragged to, higher, and the point at 3 dragged the same way with the pointer moves there; a click
 * on a point changes nothing. The points are the track's arrangement automation of the parameter,
 * and the lane's paint draws a dot at each. Each point drawn and the move are undone and redone
 * through the Edit menu. The input is posted on the display at the widgets' laid-out bounds.
 */
class ArrangerAutomationLaneTest {

    @Test
    void aParametersLaneIsShownUnderItsTrackAndDrawnOnWithThePencil(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, ArrangerAutomationLaneTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        DummyScreen.click(MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true).getHeader(track).getHeaderPanel());
        DummyScreen.click(BrowserLibraryTest.tab(window, "Browser"));
        return (Callable<Object>) () -> {
            DummyScreen.click(BrowserLibraryTest.tab(browser, "browser.devices"));
            return BrowserLibraryTest.listing(browser, names -> names.contains("Chorus"), () -> {
                BrowserLibraryTest.drag(BrowserLibraryTest.row(browser, "Chorus", 0), BrowserLibraryTest.deviceView(window));
                return (Callable<Object>) () -> {
                    assertEquals(1, track.getDeviceChain().size(), "the chorus is on the second track's chain");
                    DummyScreen.click(DeviceParametersTest.label(window, "Chorus"));
                    return (Callable<Object>) () -> {
                        assertNull(lane(window), "no lane is shown before the parameter is touched");
                        final DevicePanel panel = MixerTransportPanelsTest.find(window, DevicePanel.class, p -> true);
                        DummyScreen.click(MixerTransportPanelsTest.find(panel, TextLabel.class, l -> "Mix".equals(l.getText())).getParent().getChildComponents().get(1));
                        return (Callable<Object>) () -> shown(window, track);
                    };
                };
            });
        };
    }

    /** The touched parameter's lane under the track's clip lane, hidden and shown by the toggle. */
    private static Object shown(final MainWindow window, final Track2 track) {
        final AutomationLane automation = (AutomationLane) track.getAutomationLanes().get(0);
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final ClipLaneWidget clipLane = MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class,
            shown -> shown.getOwnerTree().getOwnerTrack() == track);
        final AutomationLaneWidget2 shown = lane(window);
        assertSame(automation, shown.getAutomationLane());
        assertEquals("Mix", automation.getTarget().getName(), "the touched parameter's lane");
        assertEquals(clipLane.getBounds().getX(), shown.getBounds().getX(), "under the track's clip lane");
        assertEquals(clipLane.getBounds().getMaxY(), shown.getBounds().getY(), "right below it");
        StartBehindMachineId.runAction(window, DocumentViewController.toggleAutomationShownForSelectedTracksAction);
        assertNull(lane(window), "the toggle hides the lane");
        StartBehindMachineId.runAction(window, DocumentViewController.toggleAutomationShownForSelectedTracksAction);
        return (Callable<Object>) () -> draw(window, lanes, lane(window), automation);
    }

    /** Three points drawn with the pencil, the last one dragged; the one at 3 moved; drawn on the lane; undone and redone. */
    private static Object draw(final MainWindow window, final ArrangerLanes lanes, final AutomationLaneWidget2 lane,
            final AutomationLane automation) {
        assertSame(automation, lane.getAutomationLane(), "the toggle shows it again");
        StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
        // The lane's line lies at the chorus's Mix, 0.5.
        final double line = lane.getHeight() * 0.5;
        DummyScreen.click(lane, lanes.timeToX(1.5), line, 0);
        DummyScreen.click(lane, lanes.timeToX(3.0), line, 0);
        DummyScreen.drag(lane, lanes.timeToX(6.0), line, lanes.timeToX(7.0), line - 10, 4);
        return (Callable<Object>) () -> {
            final List<EnvelopePoint> drawn = points(automation);
            assertEquals(3, drawn.size());
            // A click's time is the pointer's, within a pixel (a sixteenth of a beat at this zoom).
            assertEquals(1.5, drawn.get(0).getTime(), 1.0 / 16);
            assertEquals(3.0, drawn.get(1).getTime(), 1.0 / 16);
            assertEquals(0.5, drawn.get(0).getValue());
            assertEquals(0.5, drawn.get(1).getValue());
            assertEquals(7.0, drawn.get(2).getTime(), "the drag moved the point to the grid line it ended at");
            // Ten pixels up, a step of the range over the lane's width (1468 pixels) a pixel, times 1.5.
            assertEquals(0.5 + 10 * 1.5 / 1468, drawn.get(2).getValue(), 1e-9, "and up, by the event drag's step for the lane's width");
            // A click on a point leaves it as it is; a drag of it with the pointer moves it.
            DummyScreen.click(lane, lanes.timeToX(1.5), line, 0);
            StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
            DummyScreen.drag(lane, lanes.timeToX(3.0), line, lanes.timeToX(4.0), line - 10, 4);
            return (Callable<Object>) () -> moved(window, lanes, lane, automation);
        };
    }

    private static Object moved(final MainWindow window, final ArrangerLanes lanes, final AutomationLaneWidget2 lane,
            final AutomationLane automation) {
        final List<EnvelopePoint> drawn = points(automation);
        assertEquals(List.of(1.5, 4.0, 7.0), times(automation), "the point at 3 moved to the grid line it was dragged to");
        assertEquals(0.5, drawn.get(0).getValue(), "the point clicked is as it was");
        assertEquals(0.5 + 10 * 1.5 / 1468, drawn.get(1).getValue(), 1e-9, "the moved point went up as far");
        final PaintProbe probe = PaintProbe.paint(window);
        for (final EnvelopePoint point : drawn) {
            final double x = lane.getScreenPosition().getX() + lanes.timeToX(point.getTime());
            // A value of 1 lies at the lane's top, 0 at its bottom, each inset by the hit padding (4 pixels).
            final double y = lane.getScreenPosition().getY() + 4 + (1 - point.getValue()) * (lane.getHeight() - 8);
            assertTrue(probe.opsIn(x - 1, y - 1, x + 1, y + 1).stream()
                .anyMatch(op -> op.kind.equals("fill") && op.who.startsWith("AutomationLaneWidget2")), "a dot at " + point.getTime());
        }
        final List<String> steps = List.of("Undo Move Automation Events", "Undo Insert Arrangement Automation Events",
            "Undo Insert Arrangement Automation Events", "Undo Insert Arrangement Automation Events",
            "Redo Insert Arrangement Automation Events", "Redo Insert Arrangement Automation Events",
            "Redo Insert Arrangement Automation Events", "Redo Move Automation Events");
        final List<List<Double>> states = List.of(List.of(1.5, 3.0, 7.0), List.of(1.5, 3.0), List.of(1.5), List.of(),
            List.of(1.5), List.of(1.5, 3.0), List.of(1.5, 3.0, 7.0), List.of(1.5, 4.0, 7.0));
        return menu(window, steps.iterator(), states.iterator(), automation);
    }

    /** Runs the Edit menu's entries one by one, each the menu opened and its entry clicked in turns. */
    private static Object menu(final MainWindow window, final Iterator<String> steps, final Iterator<List<Double>> states,
            final AutomationLane automation) {
        if (!steps.hasNext()) {
            return null;
        }
        final String entry = steps.next();
        final List<Runnable> clicks = PianoRollEditTest.edit(window, entry);
        clicks.get(0).run();
        return (Callable<Object>) () -> {
            clicks.get(1).run();
            return (Callable<Object>) () -> {
                assertEquals(states.next(), times(automation), entry);
                return menu(window, steps, states, automation);
            };
        };
    }

    /** The times of the points, each to the nearest sixteenth of a beat (a pixel at this zoom). */
    private static List<Double> times(final AutomationLane automation) {
        final List<Double> times = new ArrayList<>();
        for (final EnvelopePoint point : points(automation)) {
            times.add(Math.floor(point.getTime() * 16) / 16);
        }
        return times;
    }

    private static AutomationLaneWidget2 lane(final MainWindow window) {
        return MixerTransportPanelsTest.find(MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true),
            AutomationLaneWidget2.class, shown -> true);
    }

    /** The points of the track's arrangement automation of the lane's parameter. */
    private static List<EnvelopePoint> points(final AutomationLane automation) {
        final List<EnvelopePoint> points = new ArrayList<>();
        for (final Object point : automation.getArrangementEnvelope().getPointsInRange(0.0, Double.MAX_VALUE)) {
            points.add((EnvelopePoint) point);
        }
        return points;
    }
}
