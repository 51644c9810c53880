package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a drum machine's pads shown and played. In the running program, after the demo choice and
 * a track added, the factory library's Drum Machine is dragged from the browser's devices onto the
 * device panel; a click on its label shows its panel, and below its controls its pads from C1 up
 * (DrumPadsView), each drawn with its name and play button; a press on D1's play button plays its
 * key into the track's note player, which holds it until the release.
 */
class DrumPadsTest {

    @Test
    void aDrumMachinesPadIsPlayedFromItsPanel(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, DrumPadsTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        final Track2 track = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        DummyScreen.click(BrowserLibraryTest.tab(window, "Browser"));
        return (Callable<Object>) () -> {
            DummyScreen.click(BrowserLibraryTest.tab(browser, "browser.devices"));
            return BrowserLibraryTest.listing(browser, names -> names.contains("Drum Machine"), () -> {
                BrowserLibraryTest.drag(BrowserLibraryTest.row(browser, "Drum Machine", 0), BrowserLibraryTest.deviceView(window));
                return (Callable<Object>) () -> {
                    assertEquals(1, track.getDeviceChain().size(), "the drum machine is on the chain");
                    DummyScreen.click(DeviceParametersTest.label(window, "Drum Machine"));
                    return (Callable<Object>) () -> pads(window, track);
                };
            });
        };
    }

    private static Object pads(final MainWindow window, final Track2 track) {
        final DrumPadsView view = MixerTransportPanelsTest.find(window, DrumPadsView.class, v -> true);
        assertNotNull(view, "the device panel shows the drum machine's pads");
        final List<String> names = MixerTransportPanelsTest.texts(PaintProbe.paint(window), view);

        assertTrue(names.containsAll(List.of("C1", "C#1", "D1", "D#2")), "each drawn with its name: " + names);
        final DrumPlayButton d1 = MixerTransportPanelsTest.find(view, DrumPlayButton.class, b -> b.getContext().getKey() == 38);
        final IconButton button = MixerTransportPanelsTest.find(d1, IconButton.class, b -> true);
        assertFalse(MixerTransportPanelsTest.drawn(PaintProbe.paint(window), button, "stroke", "TextButton.paintButton").isEmpty(),
            "and its play button");
        DummyScreen.press(button);
        return (Callable<Object>) () -> {
            assertEquals(Set.of(38), ((TrackNotePlayer) track.getNoteSink()).getValue(), "the pressed pad plays its key");
            DummyScreen.release(button);
            return (Callable<Object>) () -> {
                assertEquals(Set.of(), ((TrackNotePlayer) track.getNoteSink()).getValue(), "until the release");
                return null;
            };
        };
    }
}
