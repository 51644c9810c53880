package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.flt.widget.core.timeline.ArrangerLanes;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the user mutes, solos and arms a track from its header. In the running program, after the
 * demo choice and two tracks added, clicks on the arranger's header buttons of a track switch that
 * track's mute, solo and arm and nothing of the other track's; a solo is exclusive, so the second
 * track's solo takes the first one's (its button shows it), and a second click on mute unmutes. Each
 * click is one undo step: two undos give the first track its mute and its solo back, and its buttons show it.
 */
class TrackHeaderButtonsTest {

    @Test
    void theHeaderButtonsMuteSoloAndArmTheirTrack(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, TrackHeaderButtonsTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, shown -> true);
        final ArrangerTrackMixerSection one = lanes.getHeader(first);
        final ArrangerTrackMixerSection two = lanes.getHeader(second);
        DummyScreen.click(one.firstButton);
        DummyScreen.click(one.secondButton);
        DummyScreen.click(two.thirdButton);
        return (Callable<Object>) () -> {
            assertEquals(List.of(true, true, false), state(first), "the first track is muted and soloed");
            assertEquals(List.of(false, false, true), state(second), "the second track is armed");
            assertEquals(List.of(true, true, false), shown(one));
            DummyScreen.click(two.secondButton);
            DummyScreen.click(one.firstButton);
            return (Callable<Object>) () -> {
                assertEquals(List.of(false, false, false), state(first), "unmuted, and the other solo took its solo");
                assertEquals(List.of(false, true, true), state(second));
                assertEquals(List.of(false, false, false), shown(one));
                assertEquals(List.of(false, true, true), shown(two));
                final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
                project.undo();
                project.undo();
                assertEquals(List.of(true, true, false), state(first), "undone, the other solo gave the first one's back");
                assertEquals(List.of(false, false, true), state(second));
                assertEquals(List.of(true, true, false), shown(one));
                return null;
            };
        };
    }

    /** The track's mute, solo and arm. */
    private static List<Boolean> state(final Track2 track) {
        return List.of(track.getChannel().getMute().get(), track.isSolo(), track.getControls().isArmed());
    }

    /** What the header's mute, solo and arm buttons show. */
    private static List<Boolean> shown(final ArrangerTrackMixerSection header) {
        return List.of(header.firstButton.selected().getBoolValue(), header.secondButton.selected().getBoolValue(),
            header.thirdButton.selected().getBoolValue());
    }
}
