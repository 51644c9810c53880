package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
 * track's solo takes the first one's (its button shows it), and a second click on mute unmutes. A
 * click runs the document view's toggle action on the header's track, as its key runs it on the
 * selected track. The mixer, shown once before and again after, shows the mute in the track's strip.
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
        final TabButton mixer = MixerTransportPanelsTest.find(window, TabButton.class, b -> "Mixer".equals(b.getText()));
        DummyScreen.click(mixer);
        return (Callable<Object>) () -> {
            final WidgetAdjuster strip = MixerTransportPanelsTest.find(window, WidgetAdjuster.class, s -> s.getTrack() == first);
            DummyScreen.click(mixer);
            DummyScreen.click(one.firstButton);
            DummyScreen.click(one.secondButton);
            DummyScreen.click(two.thirdButton);
            return (Callable<Object>) () -> {
                assertEquals(List.of(true, true, false), state(first), "the first track is muted and soloed");
                assertEquals(List.of(false, false, true), state(second), "the second track is armed");
                assertEquals(List.of(true, true, false), shown(one));
                DummyScreen.click(mixer);
                return (Callable<Object>) () -> {
                    final IconToggle mute = MixerTransportPanelsTest.find(strip, IconToggle.class, t -> true);
                    assertTrue(mute.getButton().getSelectedProperty().getBoolValue(), "the mixer strip shows the mute");
                    DummyScreen.click(mixer);
                    return (Callable<Object>) () -> {
                        DummyScreen.click(two.secondButton);
                        DummyScreen.click(one.firstButton);
                        return (Callable<Object>) () -> {
                            assertEquals(List.of(false, false, false), state(first), "unmuted, and the other solo took its solo");
                            assertEquals(List.of(false, true, true), state(second));
                            assertEquals(List.of(false, false, false), shown(one));
                            assertEquals(List.of(false, true, true), shown(two));
                            return null;
                        };
                    };
                };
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
