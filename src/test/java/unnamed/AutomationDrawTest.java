package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.flt.document.core.iface.ParameterTarget;
import com.drarovan.ramona.path.PathResolver;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: automation drawn on a parameter's lane. In the running program, after the start's demo
 * choice, a track is added with the "Create Instrument Track" action; the Mix parameter of a
 * device on it is shown as a touched parameter is (focused in the track's display state), which
 * adds its lane; the pencil draws two points on the lane (the second dragged before it is let
 * go) and starts a third that is cancelled. The points are the track's arrangement automation of
 * the parameter, and each step is undone and redone.
 */
class AutomationDrawTest {

    @Test
    void pointsDrawnOnAParametersLaneAreItsTracksAutomation(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, AutomationDrawTest.class, "drawPoints");
    }

    static void drawPoints(final MainWindow window) throws Exception {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        ModelPathTest.dropChorus(new File(System.getProperty("user.home")), track);
        final DecimalParameter mix = PathResolver.create("devices/devices/Mix").resolve(track, DecimalParameter.class);

        final AutomationTarget target = AutomationTarget.forTarget(mix);
        track.getFocusedDisplayState().showTarget(target);
        final AutomationLane lane = (AutomationLane) track.getAutomationLanes().get(0);
        assertSame(mix, lane.getTargetNode());
        lane.insertEvent(2.0, 0.8, 0.0, null);
        lane.commitInsert();
        lane.insertEvent(1.0, 0.2, 0.0, null);
        lane.previewInsert(3.0, 0.25, 0.0);
        lane.commitInsert();
        lane.insertEvent(6.0, 0.5, 0.0, null);
        lane.rollbackInsert();

        final List<String> states = List.of("no lane", "", "2.0=0.8", "2.0=0.8 4.0=0.45");
        for (int step = 3; step > 0; step--) {
            assertEquals(states.get(step), points(track, target));
            project.undo();
        }
        assertEquals("no lane", points(track, target));
        for (int step = 1; step <= 3; step++) {
            project.redo();
            assertEquals(states.get(step), points(track, target));
        }
    }

    private static String points(final Track2 track, final AutomationTarget target) {
        final TimelineAutomationLane lane = track.getTimeline().findAutomationLane((ParameterTarget) target);
        if (lane == null) {
            assertEquals(0, track.getAutomationLanes().size());
            return "no lane";
        }
        assertEquals(1, track.getAutomationLanes().size());
        final List<String> points = new ArrayList<>();
        for (final Object point : lane.getEnvelope().getPointsInRange(0.0, Double.MAX_VALUE)) {
            points.add(((EnvelopePoint) point).getTime() + "=" + Math.round(((EnvelopePoint) point).getValue() * 100) / 100.0);
        }
        return String.join(" ", points);
    }
}
