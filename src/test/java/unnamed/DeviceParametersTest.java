package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.drarovan.flt.document.core.master.device.ChainDevice;

import java.nio.file.Path;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the user sees the selected device's parameters in the device panel and changes one with a
 * drag. In the running program, after the demo choice and a track added, a Chorus and a Delay-2
 * are dragged from the browser's devices onto the device panel: a click on the Chorus shows its Mix
 * (0.50, as the factory library's Chorus has it), a click on the Delay-2 its Feedback instead; the
 * Feedback knob dragged 50 pixels right raises the Delay-2's Feedback by half its range, one step
 * of the undo history, which undo takes back (and the panel shows it).
 */
class DeviceParametersTest {

    private static final PropertyKey FEEDBACK = new PropertyKey("Feedback");

    @Test
    void theSelectedDevicesParametersAreShownAndSetByADrag(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, DeviceParametersTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TrackDeviceChain chain = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT).getDeviceChain();
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        DummyScreen.click(BrowserLibraryTest.tab(window, "Browser"));
        return (Callable<Object>) () -> {
            DummyScreen.click(BrowserLibraryTest.tab(browser, "browser.devices"));
            return BrowserLibraryTest.listing(browser, names -> names.contains("Chorus") && names.contains("Delay-2"), () -> {
                BrowserLibraryTest.drag(BrowserLibraryTest.row(browser, "Chorus", 0), BrowserLibraryTest.deviceView(window));
                return (Callable<Object>) () -> {
                    BrowserLibraryTest.drag(BrowserLibraryTest.row(browser, "Delay-2", 0), BrowserLibraryTest.deviceView(window));
                    return (Callable<Object>) () -> {
                        assertEquals(2, chain.size(), "both devices are on the track's chain");
                        final ChainDevice delay = chain.getDevice(1);
                        DummyScreen.click(label(window, "Chorus"));
                        return (Callable<Object>) () -> {
                            assertEquals("0.50", value(window, "Mix").getText(), "the Chorus's Mix is shown");
                            DummyScreen.click(label(window, "Delay-2"));
                            return (Callable<Object>) () -> {
                                assertNull(find(window, "Mix"), "the Delay-2 is shown in its place");
                                final TextLabel feedback = find(window, "Feedback");
                                assertEquals("0.00", value(window, "Feedback").getText());
                                final Component knob = feedback.getParent().getChildComponents().get(1);
                                DummyScreen.drag(knob, 12, 12, 62, 12, 5);
                                return (Callable<Object>) () -> {
                                    assertEquals(0.5, (Double) delay.getProperty(FEEDBACK), 0.02, "the drag set the Feedback");
                                    assertEquals(String.format(java.util.Locale.ROOT, "%.2f", delay.getProperty(FEEDBACK)),
                                        value(window, "Feedback").getText());
                                    project.undo();
                                    assertEquals(0.0, delay.getProperty(FEEDBACK), "the drag is one undo step");
                                    assertEquals("0.00", value(window, "Feedback").getText());
                                    return null;
                                };
                            };
                        };
                    };
                };
            });
        };
    }

    /** The label of the device that the device panel shows by its name. */
    static TextLabel label(final MainWindow window, final String name) {
        return MixerTransportPanelsTest.find(BrowserLibraryTest.deviceView(window), TextLabel.class, l -> name.equals(l.getText()));
    }

    /** The name label of the parameter in the device panel's remote controls, or null. */
    private static TextLabel find(final MainWindow window, final String parameter) {
        final DevicePanel panel = MixerTransportPanelsTest.find(window, DevicePanel.class, p -> true);
        assertNotNull(panel, "the device panel shows the device selected");
        return MixerTransportPanelsTest.find(panel, TextLabel.class, l -> parameter.equals(l.getText()));
    }

    /** The value label beside the parameter's knob. */
    private static TextLabel value(final MainWindow window, final String parameter) {
        return (TextLabel) find(window, parameter).getParent().getChildComponents().get(2);
    }
}
