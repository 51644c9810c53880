package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.flt.document.core.master.device.ChainDevice;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the browser and the library. The program starts behind the machine id with assertions on;
 * after the demo choice a track is added and the user shows the browser with its toggle on the
 * main window's status bar: its devices tab lists the factory library's devices, and its samples
 * tab the two WAV files of a folder of the user's own in the user's library. The device "Delay-2"
 * dragged from the devices tab onto the device panel goes into the track's chain, one step of the
 * undo history. With its Feedback set to 0.35 (the device's parameter, as the program sets it), the
 * device dragged from the chain onto the user's library folder in the browser's files tab (which
 * draws its folders) is written there as a device file, which the files tab and the devices tab
 * then list; dragged from the files tab onto the chain of a second track, it gives a device with
 * Feedback 0.35. A second start lists the library from the library database without reading the
 * files again: the samples' files, overwritten between the starts with bytes that are no WAV
 * (their length and time kept), are still listed. Every click and drag is posted on the display at
 * the widgets' laid-out bounds.
 */
class BrowserLibraryTest
{
    private static final PropertyKey FEEDBACK = new PropertyKey("Feedback");

    @TempDir
    Path dir;

    @Test
    void devicesAndSamplesAreBrowsedDraggedOntoAChainAndSavedToTheLibraryWhichIsListedFromItsDatabase() throws Exception
    {
        final Path kit = Files.createDirectories(dir.resolve("home/Drarovan Studio/Library/My Kit"));
        final List<File> samples = List.of(kit.resolve("Kick.wav").toFile(), kit.resolve("Snare.wav").toFile());
        for (final File sample : samples) {
            final AudioFormat format = new AudioFormat(44100, 16, 1, true, false);
            AudioSystem.write(new AudioInputStream(new java.io.ByteArrayInputStream(new byte[8820]), format, 4410),
                AudioFileFormat.Type.WAVE, sample);
        }
        StartBehindMachineId.runInProgram(dir, BrowserLibraryTest.class, "browseAndSave");
        assertTrue(dir.resolve("home/Drarovan Studio/Library/Delay-2.bwdevice").toFile().isFile());
        for (final File sample : samples) {
            final long modified = sample.lastModified();
            try (RandomAccessFile file = new RandomAccessFile(sample, "rw")) {
                file.write(new byte[(int) file.length()]);
            }
            sample.setLastModified(modified);
        }
        StartBehindMachineId.runInProgram(dir, BrowserLibraryTest.class, "browseAgain");
    }

    /** The first start: the browser is shown, devices and samples listed, a device dragged and saved. */
    static Object browseAndSave(final MainWindow window)
    {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final BrowserPanel browser = browser(window);
        assertTrue(!shown(browser), "the browser is hidden at first");
        DummyScreen.click(tab(window, "Browser"));
        return next(() -> {
            assertTrue(shown(browser), "the toggle shows the browser");
            DummyScreen.click(tab(browser, "browser.devices"));
            return listing(browser, names -> names.contains("Delay-2") && names.contains("Chorus"), () -> {
                DummyScreen.click(tab(browser, "browser.samples"));
                return listing(browser, names -> names.equals(List.of("Kick", "Snare")), () -> {
                    DummyScreen.click(tab(browser, "browser.devices"));
                    return next(() -> {
                        drag(row(browser, "Delay-2", 0), deviceView(window));
                        return next(() -> {
                            assertEquals(List.of("Delay-2"), names(first.getDeviceChain().getDevices()));
                            final ChainDevice delay = first.getDeviceChain().getDevice(0);
                            project.undo();
                            assertEquals(List.of(), first.getDeviceChain().getDevices());
                            project.redo();
                            assertEquals(List.of(delay), first.getDeviceChain().getDevices());
                            delay.setProperty(FEEDBACK, 0.35);
                            return save(window, browser, delay);
                        });
                    });
                });
            });
        });
    }

    /**
     * The device is dragged from the chain onto the user's library folder in the browser's files
     * tab; the device file written there is listed, and dragged onto a second track's chain.
     */
    private static Object save(final MainWindow window, final BrowserPanel browser, final ChainDevice delay)
    {
        DummyScreen.click(last(find(browser, c -> c instanceof TabButton && ((TabButton) c).getText().equals("browser.files"))));
        return next(() -> {
            assertEquals(List.of("Library"), MixerTransportPanelsTest.texts(PaintProbe.paint(window), label(browser, "Library")),
                "the files tab draws its folders");
            drag(find(deviceView(window), c -> c instanceof TextLabel && ((TextLabel) c).getText().equals(delay.getName())).get(0),
                label(browser, "Library"));
            return next(() -> {
                assertTrue(new File(System.getProperty("user.home"), "Drarovan Studio/Library/Delay-2.bwdevice").isFile());
                final Component saved = label(browser, "Delay-2.bwdevice");
                final Track2 second = StartBehindMachineId.createTrack(window, TrackType.AUDIO);
                return next(() -> {
                    drag(saved, deviceView(window));
                    return next(() -> {
                        assertEquals(List.of("Delay-2"), names(second.getDeviceChain().getDevices()));
                        assertEquals(0.35, second.getDeviceChain().getDevice(0).getProperty(FEEDBACK));
                        DummyScreen.click(tab(browser, "browser.devices"));
                        // The library indexes the new file when it next looks at its folder.
                        return listing(browser, names -> Collections.frequency(names, "Delay-2") == 2, () -> null);
                    });
                });
            });
        });
    }

    /** The second start: the browser lists the factory devices, the saved device and the samples from the database. */
    static Object browseAgain(final MainWindow window)
    {
        final BrowserPanel browser = browser(window);
        DummyScreen.click(tab(window, "Browser"));
        return next(() -> {
            DummyScreen.click(tab(browser, "browser.devices"));
            return listing(browser, names -> Collections.frequency(names, "Delay-2") == 2 && names.contains("Chorus"), () -> {
                DummyScreen.click(tab(browser, "browser.samples"));
                return listing(browser, names -> names.equals(List.of("Kick", "Snare")), () -> null);
            });
        });
    }

    /** The next step, a moment later (after the display's frames in between). */
    private static Callable<Object> next(final Callable<Object> step)
    {
        return step;
    }

    /**
     * Waits (up to half a minute) until the names listed in the browser's open tab are as expected,
     * then goes on with the next step.
     */
    static Object listing(final BrowserPanel browser, final Predicate<List<String>> expected,
            final Callable<Object> next)
    {
        final long until = System.currentTimeMillis() + 30000;
        return (Supplier<Object>) () -> {
            final List<String> names = listed(browser);
            if (expected.test(names)) {
                return next;
            }
            assertTrue(System.currentTimeMillis() < until, names.toString());
            return null;
        };
    }

    /** The names of the rows that the browser's open tab shows, laid out in its window. */
    private static List<String> listed(final BrowserPanel browser)
    {
        final List<String> names = new ArrayList<>();
        for (final Component row : rows(browser)) {
            for (final Component label : row.getChildComponents()) {
                names.add(((TextLabel) label).getText());
            }
        }
        return names;
    }

    private static List<Component> rows(final BrowserPanel browser)
    {
        return find(browser, c -> c instanceof BoxWidget && c.getParent() instanceof LayoutBuilder && shown(c));
    }

    /** The index-th row of the open tab that shows the name. */
    static Component row(final BrowserPanel browser, final String name, final int index)
    {
        final List<Component> found = new ArrayList<>();
        for (final Component row : rows(browser)) {
            if (row.getChildComponents().stream().anyMatch(l -> ((TextLabel) l).getText().equals(name))) {
                found.add(row);
            }
        }
        return found.get(index);
    }

    /** The label of the files tab that shows the text, laid out. */
    private static Component label(final BrowserPanel browser, final String text)
    {
        final List<Component> found = find(browser, c -> c instanceof TextLabel && ((TextLabel) c).getText().equals(text)
            && c.getParent() instanceof BrowserTreeView && shown(c));
        assertEquals(1, found.size(), text);
        return found.get(0);
    }

    private static List<String> names(final List devices)
    {
        final List<String> names = new ArrayList<>();
        for (final Object device : devices) {
            names.add(((ChainDevice) device).getName());
        }
        return names;
    }

    /** Drags the widget by its middle onto the middle of the target, as the user drags with the pointer. */
    static void drag(final Component widget, final Component target)
    {
        assertTrue(shown(widget) && shown(target), widget + " onto " + target);
        final LongPoint from = widget.getScreenPosition();
        final LongPoint to = DummyScreen.centreOf(target);
        DummyScreen.drag(widget, widget.getWidth() / 2.0, widget.getHeight() / 2.0, to.getX() - from.getX(),
            to.getY() - from.getY(), 6);
    }

    static DeviceViewNode deviceView(final MainWindow window)
    {
        return (DeviceViewNode) find(window, DeviceViewNode.class::isInstance).get(0);
    }

    static BrowserPanel browser(final MainWindow window)
    {
        return (BrowserPanel) find(window, BrowserPanel.class::isInstance).get(0);
    }

    private static Component last(final List<Component> components)
    {
        return components.get(components.size() - 1);
    }

    static TabButton tab(final Component in, final String text)
    {
        final List<Component> found = find(in, c -> c instanceof TabButton && ((TabButton) c).getText().equals(text));
        assertEquals(1, found.size(), text);
        return (TabButton) found.get(0);
    }

    /** Whether the component is laid out in its window: it and each component around it visible, with room. */
    private static boolean shown(final Component component)
    {
        for (Component c = component; c != null; c = c.getParent()) {
            if (!c.isVisible() || c.getWidth() <= 0 || c.getHeight() <= 0) {
                return false;
            }
        }
        return true;
    }

    /** The components in the tree below (and with) the root that the predicate takes, in painting order. */
    private static List<Component> find(final Component root, final Predicate<Component> which)
    {
        final List<Component> found = new ArrayList<>();
        if (which.test(root)) {
            found.add(root);
        }
        for (final Component child : root.getChildComponents()) {
            found.addAll(find(child, which));
        }
        return found;
    }
}
