package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.drarovan.flt.document.core.master.device.DeviceInstance;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the context menu button opens a component's own menu. In the running program, after the
 * demo choice and a track added, a tone dragged from the browser onto the device panel is played by
 * a sampler, whose zone's sample the panel shows in the sample loop lane; a context click at a
 * quarter of the lane opens the lane's menu (the first commit's SampleLoopLane.populateMenu), and
 * its "Set loop start" puts the loop's start there and switches the loop on. The input is posted
 * on the display at the lane's laid-out bounds.
 */
class ContextMenuTest {

    @Test
    void aContextClickOpensTheMenuOfTheComponentUnderThePointer(@TempDir final Path dir) throws Exception {
        SamplerZonesTest.tone(Files.createDirectories(dir.resolve("home/Drarovan Studio/Library/Tones")).resolve("Tone.wav").toFile());
        StartBehindMachineId.runInProgram(dir, ContextMenuTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        final TrackDeviceChain chain = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT).getDeviceChain();
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        DummyScreen.click(BrowserLibraryTest.tab(window, "Browser"));
        return (Callable<Object>) () -> {
            DummyScreen.click(BrowserLibraryTest.tab(browser, "browser.samples"));
            return BrowserLibraryTest.listing(browser, names -> names.contains("Tone"), () -> {
                BrowserLibraryTest.drag(BrowserLibraryTest.row(browser, "Tone", 0), BrowserLibraryTest.deviceView(window));
                return (Callable<Object>) () -> {
                    DummyScreen.click(DeviceParametersTest.label(window, "Sampler"));
                    return (Callable<Object>) () -> loopStart(window, ((DeviceInstance) chain.getDevice(0)).getMultisample().getZone(0));
                };
            });
        };
    }

    /** The lane's menu at a quarter of its width: its "Set loop start" starts the loop there. */
    private static Object loopStart(final MainWindow window, final Zone zone) {
        assertEquals(ZoneLoopMode.OFF, zone.getSample().getLoopMode(), "the zone starts without a loop");
        final SampleLoopLane lane = MixerTransportPanelsTest.find(window, SampleLoopLane.class, l -> l.isShowing());
        DummyScreen.contextClick(DummyScreen.windowOf(lane), (int) (lane.getScreenPosition().getX() + lane.getWidth() / 4),
            (int) (lane.getScreenPosition().getY() + lane.getHeight() / 2));
        return (Callable<Object>) () -> {
            assertNotNull(MenuActionsTest.entry("Set sample end"), "the lane's menu is open");
            DummyScreen.click(MenuActionsTest.entry("Set loop start"));
            return (Callable<Object>) () -> {
                assertEquals(0.25, zone.getSample().getLoopStart(), 0.01, "the loop starts where the menu was opened");
                assertEquals(ZoneLoopMode.LOOP, zone.getSample().getLoopMode(), "and is on");
                return null;
            };
        };
    }
}
