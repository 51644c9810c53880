package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a clip bounced in place. In the running program, after the demo choice, a note clip drawn
 * with the pencil on an instrument track is selected by a click on its header and the project put
 * on the engine (the transport bar's engine button); the controller's bounce_in_place action (run
 * as its key runs it) is refused by the demo's limits, as the audio export is: no bounce starts
 * and the clip stays on its track.
 */
class BounceInPlaceTest
{
    @Test
    void theDemoRefusesToBounceTheSelectedClipInPlace(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, BounceInPlaceTest.class, "steps");
    }

    static Object steps(final MainWindow window)
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final ClipLaneWidget lane = MixerTransportPanelsTest.find(lanes, ClipLaneWidget.class, l -> l.getOwnerTree().getOwnerTrack() == track);
        final TransportToolbar bar = MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true);
        return MenuActionsTest.inTurns(List.<Runnable>of(
            () -> {
                StartBehindMachineId.runAction(window, DocumentViewController.selectCreateToolAction);
                DummyScreen.drag(lane, lanes.timeToX(2.3), lane.getHeight() / 2.0, lanes.timeToX(5.7), lane.getHeight() / 2.0, 4);
            },
            () -> {
                StartBehindMachineId.runAction(window, DocumentViewController.selectObjectSelectionToolAction);
                DummyScreen.click(lane, lanes.timeToX(3.0), 5, 0);
            },
            () -> DummyScreen.click(MixerTransportPanelsTest.find(bar, Button.class, b -> b.isVisible() && b.getParent() instanceof SwitchPanel)),
            () -> {
                final List<Object> selected = new ArrayList<>();
                project.getSelectionList().forEach(selected::add);
                assertEquals(track.getClips(), selected, "the clip is selected");
                assertTrue(project.isEngineConnected(), "the project is on the engine");
                assertFalse(StartBehindMachineId.runAction(window, ContextActions.bounceInPlaceAction), "the demo refuses the bounce");
                assertNull(project.getActiveBounce());
                assertEquals(1, track.getClips().size(), "the clip stays on its track");
            }), null);
    }
}
