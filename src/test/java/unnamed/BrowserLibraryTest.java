package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the browser and the library. The program starts behind the machine id with assertions on;
 * after the demo choice the user shows the browser with its toggle on the main window's status
 * bar: its devices tab lists the factory library's devices, and its samples tab the two WAV files
 * of a folder of the user's own in the user's library. A second start lists them from the library
 * database without reading the files again: the samples' files, overwritten between the starts
 * with bytes that are no WAV (their length and time kept), are still listed. Every click is posted
 * on the display at the widget's laid-out bounds.
 */
class BrowserLibraryTest
{
    @TempDir
    Path dir;

    @Test
    void theBrowserListsTheFactoryDevicesAndTheUsersSamplesFromTheLibraryDatabase() throws Exception
    {
        final Path kit = Files.createDirectories(dir.resolve("home/Drarovan Studio/Library/My Kit"));
        final List<File> samples = List.of(kit.resolve("Kick.wav").toFile(), kit.resolve("Snare.wav").toFile());
        for (final File sample : samples) {
            final AudioFormat format = new AudioFormat(44100, 16, 1, true, false);
            AudioSystem.write(new AudioInputStream(new java.io.ByteArrayInputStream(new byte[8820]), format, 4410),
                AudioFileFormat.Type.WAVE, sample);
        }
        StartBehindMachineId.runInProgram(dir, BrowserLibraryTest.class, "browse");
        for (final File sample : samples) {
            final long modified = sample.lastModified();
            try (RandomAccessFile file = new RandomAccessFile(sample, "rw")) {
                file.write(new byte[(int) file.length()]);
            }
            sample.setLastModified(modified);
        }
        StartBehindMachineId.runInProgram(dir, BrowserLibraryTest.class, "browse");
    }

    /** The browser is shown with its toggle; its devices tab, then its samples tab. */
    static Object browse(final MainWindow window)
    {
        assertTrue(find(window, BrowserPanel.class::isInstance).isEmpty() || !shown(browser(window)), "hidden at first");
        DummyScreen.click(tab(window, "Browser"));
        return (Callable<Object>) () -> {
            final BrowserPanel browser = browser(window);
            assertTrue(shown(browser), "the browser is shown");
            DummyScreen.click(tab(browser, "browser.devices"));
            return listing(browser, 100, names -> names.contains("Delay-2") && names.contains("Chorus"), () -> {
                DummyScreen.click(tab(browser, "browser.samples"));
                return listing(browser, 100, names -> names.equals(List.of("Kick", "Snare")), () -> null);
            });
        };
    }

    /**
     * Waits (up to the given number of moments) until the names listed in the browser's open tab are
     * as expected, then goes on with the next step.
     */
    static Object listing(final BrowserPanel browser, final int moments, final Predicate<List<String>> expected,
            final Callable<Object> next) throws Exception
    {
        final List<String> names = listed(browser);
        if (!expected.test(names)) {
            assertTrue(moments > 0, names.toString());
            return (Callable<Object>) () -> listing(browser, moments - 1, expected, next);
        }
        return next.call();
    }

    /** The names of the rows that the browser's open tab shows, laid out in its window. */
    static List<String> listed(final BrowserPanel browser)
    {
        final List<String> names = new ArrayList<>();
        for (final Component row : find(browser, c -> c instanceof BoxWidget && c.getParent() instanceof LayoutBuilder && shown(c))) {
            for (final Component label : row.getChildComponents()) {
                if (label instanceof TextLabel) {
                    names.add(((TextLabel) label).getText());
                }
            }
        }
        return names;
    }

    static BrowserPanel browser(final MainWindow window)
    {
        return (BrowserPanel) find(window, BrowserPanel.class::isInstance).get(0);
    }

    static TabButton tab(final Component in, final String text)
    {
        final List<Component> found = find(in, c -> c instanceof TabButton && ((TabButton) c).getText().equals(text));
        assertEquals(1, found.size(), text);
        return (TabButton) found.get(0);
    }

    /** Whether the component is laid out in its window: it and each component around it visible, with room. */
    static boolean shown(final Component component)
    {
        for (Component c = component; c != null; c = c.getParent()) {
            if (!c.isVisible() || c.getWidth() <= 0 || c.getHeight() <= 0) {
                return false;
            }
        }
        DummyScreen.windowOf(component);
        return true;
    }

    /** The components in the tree below (and with) the root that the predicate takes, in painting order. */
    static List<Component> find(final Component root, final Predicate<Component> which)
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
