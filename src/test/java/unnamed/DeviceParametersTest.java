package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.master.device.ChainDevice;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the user sees the selected device in its device panel (the first commit's DevicePanel), its
 * parameters on its remote control page, changes one with a drag and steps through its pages. In the
 * running program, after the demo choice and a track added, a Chorus and a Delay-2 are dragged from
 * the browser's devices onto the device panel: a click on the Chorus shows its panel, its header
 * drawn with its name, its main panel showing its parts (its body, header and root) once each, and
 * on its page its Mix (0.50, as the factory library's Chorus has it), its knob's arc drawn; a click on the Delay-2 its Feedback instead; the Feedback knob (made by the
 * widget registry) dragged 50 pixels right raises the Delay-2's Feedback by half its range, one step
 * of the undo history, which the Edit menu's undo takes back (and the panel shows it). A page added
 * from the pages menu ("Add New Page") is empty: the previous page button shows it, drawn with its
 * name and no knob; a click on its name opens the pages menu, a double click renames it; the next one shows the Feedback
 * again; the Chorus keeps its own page, and its modulators toggle shows its modulation section (the
 * first commit's DeviceModulationSection), whose name field renames it.
 */
class DeviceParametersTest {

    private static final PropertyKey FEEDBACK = new PropertyKey("Feedback");

    @Test
    void theSelectedDevicesParametersAreShownAndSetByADrag(@TempDir final Path dir) throws Exception {
        // The user's library holds a modulator file (the factory library's LFO).
        final Path library = java.nio.file.Files.createDirectories(dir.resolve("home/Drarovan Studio/Library"));
        java.nio.file.Files.copy(Path.of("src/main/factory-library/modulators/LFO.bwmodulator"), library.resolve("LFO.bwmodulator"));
        StartBehindMachineId.runInProgram(dir, DeviceParametersTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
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
                            final MainPanel main = MixerTransportPanelsTest.find(panel(window), MainPanel.class, m -> m.getContent() instanceof ComponentStack);
                            assertEquals(List.of(main.getContent()), main.getChildComponents(), "its main panel shows its parts");
                            assertEquals(3, panel(window).findChildren(SideLayout.class, true).size(), "its body, header and root, once each");
                            final PaintProbe probe = PaintProbe.paint(window);
                            assertTrue(texts(probe, panel(window)).contains("Chorus : Chorus"), "its header draws its type and name");
                            assertTrue(drawn(probe, find(window, "Mix").getParent().getChildComponents().get(1)).stream()
                                .anyMatch(op -> op.kind.equals("stroke") && op.who.startsWith("KnobPainter")), "and its knob its arc");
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
                                    final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Change Feedback");
                                    undo.get(0).run();
                                    return (Callable<Object>) () -> {
                                        undo.get(1).run();
                                        return (Callable<Object>) () -> {
                                            assertEquals(0.0, delay.getProperty(FEEDBACK), "the drag is one undo step");
                                            assertEquals("0.00", value(window, "Feedback").getText());
                                            return pages(window);
                                        };
                                    };
                                };
                            };
                        };
                    };
                };
            });
        };
    }

    /**
     * The Delay-2's pages: one added from the menu, shown with the previous page button, whose name
     * clicked opens the pages menu and double clicked renames it, left with the next one.
     */
    private static Object pages(final MainWindow window) {
        final RemoteControlPagesPanel pages = MixerTransportPanelsTest.find(panel(window), RemoteControlPagesPanel.class, p -> true);
        DummyScreen.click(MixerTransportPanelsTest.find(pages, TextLabel.class, l -> "Parameters".equals(l.getText())));
        return (Callable<Object>) () -> {
            DummyScreen.click(MenuActionsTest.entry("Add New Page"));
            return (Callable<Object>) () -> {
                final List<IconButton> steps = new ArrayList<>();
                MixerTransportPanelsTest.find(pages, IconButton.class, b -> !steps.add(b));
                assertNotNull(find(window, "Feedback"), "the page selected stays");
                DummyScreen.click(steps.get(0));
                return (Callable<Object>) () -> {
                    assertNull(find(window, "Feedback"), "the added page maps no parameter");
                    assertTrue(texts(PaintProbe.paint(window), pages).contains("Page 1"), "the pages panel draws the page's name");
                    DummyScreen.click(MixerTransportPanelsTest.find(pages, TextLabel.class, l -> "Page 1".equals(l.getText())));
                    return (Callable<Object>) () -> {
                        assertTrue(InlineTextEditor.getShown() == null && MenuActionsTest.entry("Add New Page") != null,
                            "a click on the preset page's name opens the pages menu");
                        DummyScreen.click(MenuActionsTest.entry("Page 1"));
                        return (Callable<Object>) () -> {
                            DummyScreen.doubleClick(MixerTransportPanelsTest.find(pages, TextLabel.class, l -> "Page 1".equals(l.getText())), 2, 2);
                            return (Callable<Object>) () -> {
                                DummyScreen.type(InlineTextEditor.getShown(), "Mod");
                                DummyScreen.key(InlineTextEditor.getShown(), Key.ENTER);
                                return (Callable<Object>) () -> {
                                    assertTrue(texts(PaintProbe.paint(window), pages).contains("Mod"), "a double click on its name renames it");
                                    DummyScreen.click(steps.get(1));
                                    return (Callable<Object>) () -> modulation(window);
                                };
                            };
                        };
                    };
                };
            };
        };
    }

    /** The next page is the device's; the Chorus keeps its own, and its modulators toggle shows its modulation section. */
    private static Object modulation(final MainWindow window) {
        assertEquals("0.00", value(window, "Feedback").getText(), "the next page is the device's");
        DummyScreen.click(label(window, "Chorus"));
        return (Callable<Object>) () -> {
            assertEquals("0.50", value(window, "Mix").getText(), "the Chorus shows its own page");
            assertFalse(MixerTransportPanelsTest.find(panel(window), DeviceModulationSection.class, s -> true).getParent().isVisible(),
                "the modulation section is hidden at first");
            final List<ControlPainter> toggles = new ArrayList<>();
            MixerTransportPanelsTest.find(panel(window), ControlPainter.class, t -> !toggles.add(t));
            DummyScreen.click(toggles.get(1));
            return (Callable<Object>) () -> {
                final DeviceModulationSection section = MixerTransportPanelsTest.find(panel(window), DeviceModulationSection.class, s -> true);
                assertTrue(section.getParent().isVisible(), "the modulators toggle shows the modulation section");
                assertTrue(texts(PaintProbe.paint(window), section).contains("Chorus"), "which draws the device's name");
                DummyScreen.click(MixerTransportPanelsTest.find(section, TextEdit.class, t -> true));
                return (Callable<Object>) () -> {
                    DummyScreen.type(InlineTextEditor.getShown(), "Echo");
                    DummyScreen.key(InlineTextEditor.getShown(), Key.ENTER);
                    return (Callable<Object>) () -> {
                        assertNotNull(label(window, "Echo"), "the name entered in its field renames the device");
                        assertTrue(texts(PaintProbe.paint(window), panel(window)).contains("Chorus : Echo"), "and its header shows it");
                        return modulator(window);
                    };
                };
            };
        };
    }

    /**
     * The modulator file of the user's library, dragged from the browser's files tab onto the
     * device's panel, goes into the device's modulator grid, one step of the undo history; the
     * panel's device then has a modulator, and the Edit menu's undo takes it out again.
     */
    private static Object modulator(final MainWindow window) {
        final ChainDevice device = ((Track2) StartBehindMachineId.controller(window).getDocumentWindow().getDocument()
            .getDocumentView().getTrackSelection().getPrimaryTrack()).getDeviceChain().getDevice(0);
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        final List<TabButton> files = new ArrayList<>();
        MixerTransportPanelsTest.find(browser, TabButton.class, t -> "browser.files".equals(t.getText()) && !files.add(t));
        DummyScreen.click(files.get(files.size() - 1));
        return (Callable<Object>) () -> {
            BrowserLibraryTest.drag(MixerTransportPanelsTest.find(browser, TextLabel.class, l -> "LFO.bwmodulator".equals(l.getText())),
                panel(window));
            return (Callable<Object>) () -> {
                final List<?> modulators = device.getParamGrid().getInputPorts();
                assertEquals(1, modulators.size(), "the modulator went into the device's modulator grid");
                assertEquals("LFO", ((com.drarovan.flt.document.core.master.device.Modulator) modulators.get(0)).getName());
                assertFalse(panel(window).getDevice().getModulators().getAll().isEmpty(), "the panel's device has it");
                assertNotNull(modulatorsToggle(window, "modulator_view.svg"), "and its modulators toggle shows it");
                assertEquals(2, chainSize(window), "and no device went into the chain");
                final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Add modulator");
                undo.get(0).run();
                return (Callable<Object>) () -> {
                    undo.get(1).run();
                    return (Callable<Object>) () -> {
                        assertTrue(device.getParamGrid().getInputPorts().isEmpty(), "the drop is one undo step");
                        assertTrue(panel(window).getDevice().getModulators().getAll().isEmpty());
                        assertNotNull(modulatorsToggle(window, "modulator_view_empty.svg"));
                        return null;
                    };
                };
            };
        };
    }

    /** The device panel's toggle whose icon is the one named, or null. */
    private static ControlPainter modulatorsToggle(final MainWindow window, final String icon) {
        return MixerTransportPanelsTest.find(panel(window), ControlPainter.class, p -> icon.equals(((ValueCell) p.getIconSlot()).getValue()));
    }

    private static int chainSize(final MainWindow window) {
        return ((Track2) StartBehindMachineId.controller(window).getDocumentWindow().getDocument().getDocumentView()
            .getTrackSelection().getPrimaryTrack()).getDeviceChain().size();
    }

    private static DevicePanel panel(final MainWindow window) {
        return MixerTransportPanelsTest.find(window, DevicePanel.class, p -> true);
    }

    /** The drawing calls in the component's bounds. */
    private static List<PaintProbe.Op> drawn(final PaintProbe probe, final Component c) {
        final double x = c.getScreenPosition().getX();
        final double y = c.getScreenPosition().getY();
        return probe.opsIn(x, y, x + c.getWidth(), y + c.getHeight());
    }

    private static List<String> texts(final PaintProbe probe, final Component c) {
        return drawn(probe, c).stream().filter(op -> op.kind.equals("text")).map(op -> op.text).toList();
    }

    /** The label of the device that the device panel shows by its name. */
    static TextLabel label(final MainWindow window, final String name) {
        return MixerTransportPanelsTest.find(BrowserLibraryTest.deviceView(window), TextLabel.class, l -> name.equals(l.getText()));
    }

    /** The name label of the parameter in the device panel's remote controls, or null. */
    private static TextLabel find(final MainWindow window, final String parameter) {
        final DevicePanel panel = panel(window);
        assertNotNull(panel, "the device panel shows the device selected");
        return MixerTransportPanelsTest.find(panel, TextLabel.class, l -> parameter.equals(l.getText()));
    }

    /** The value label beside the parameter's knob. */
    private static TextLabel value(final MainWindow window, final String parameter) {
        return (TextLabel) find(window, parameter).getParent().getChildComponents().get(2);
    }
}
