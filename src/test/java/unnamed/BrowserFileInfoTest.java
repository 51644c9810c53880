package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the browser's files tab. In the running program, after the demo choice, the user shows the
 * browser and its files tab: its overview lists the locations and volumes; a click on "Locations"
 * expands it to the user's library, a click on the library shows the library's files in the list
 * below, and a click on a WAV file of the user's own (half a second at 22050 Hz, stereo) shows the
 * file's name, length, sample rate and channels in the file info area, which the window's paint draws.
 * A context click on a file of the list opens the list's menu, whose duplicate entry copies it.
 */
class BrowserFileInfoTest
{
    @Test
    void theOverviewShowsTheLibraryWhoseWavFileTheFileInfoDescribes(@TempDir final Path dir) throws Exception
    {
        final Path library = Files.createDirectories(dir.resolve("home/Drarovan Studio/Library"));
        final AudioFormat format = new AudioFormat(22050, 16, 2, true, false);
        AudioSystem.write(new AudioInputStream(new java.io.ByteArrayInputStream(new byte[44100]), format, 11025),
            AudioFileFormat.Type.WAVE, library.resolve("Snare.wav").toFile());
        StartBehindMachineId.runInProgram(dir, BrowserFileInfoTest.class, "steps");
    }

    static Object steps(final MainWindow window)
    {
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        final ContentPane files = MixerTransportPanelsTest.find(browser, ContentPane.class, c -> true);
        return MenuActionsTest.inTurns(List.<Runnable>of(
            () -> DummyScreen.click(BrowserLibraryTest.tab(window, "Browser")),
            () -> {
                // The toolbar's last files tab is the files pane's (the first one is the files content's).
                final List<?> tabs = ((List<?>) browser.findChildren(TabButton.class, true)).stream()
                    .filter(t -> ((TabButton) t).getText().equals("browser.files")).collect(Collectors.toList());
                DummyScreen.click((Component) tabs.get(tabs.size() - 1));
            },
            () -> {
                assertEquals(List.of("Locations", "Volumes"), texts(row(files, FileBrowserOverviewWidget.class, "Locations").getParent()));
                DummyScreen.click(row(files, FileBrowserOverviewWidget.class, "Locations"));
            },
            () -> DummyScreen.click(row(files, FileBrowserOverviewWidget.class, "Library")),
            () -> DummyScreen.click(row(files, FileBrowserWidget.class, "Snare.wav")),
            () -> {
                assertEquals(List.of("Snare.wav", "Length: 0.500 s", "Sample rate: 22050 Hz", "Channels: 2"),
                    texts(files.getFileInfo().getContentComponent()));
                final com.drarovan.base.geom.LongPoint at = files.getFileInfo().getScreenPosition();
                final List<String> drawn = PaintProbe.paint(window).opsIn(at.getX(), at.getY(), at.getX() + files.getFileInfo().getWidth(),
                    at.getY() + files.getFileInfo().getHeight()).stream().filter(op -> op.text != null).map(op -> op.text).collect(Collectors.toList());
                assertTrue(drawn.containsAll(List.of("Length: 0.500 s", "Sample rate: 22050 Hz")), drawn.toString());
            }), null);
    }

    /**
     * A context click on a file of the files tab's list opens the menu of the list's actions on it;
     * its duplicate entry copies the file beside it as "Notes2.txt", which the list then shows.
     */
    @Test
    void theListsMenuDuplicatesAFile(@TempDir final Path dir) throws Exception
    {
        final Path library = Files.createDirectories(dir.resolve("home/Drarovan Studio/Library/Kits")).getParent();
        Files.writeString(library.resolve("Notes.txt"), "notes");
        StartBehindMachineId.runInProgram(dir, BrowserFileInfoTest.class, "duplicate");
        assertEquals("notes", Files.readString(library.resolve("Notes2.txt")));
    }

    static Object duplicate(final MainWindow window)
    {
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        final ContentPane files = MixerTransportPanelsTest.find(browser, ContentPane.class, c -> true);
        return MenuActionsTest.inTurns(List.<Runnable>of(
            () -> DummyScreen.click(BrowserLibraryTest.tab(window, "Browser")),
            () -> {
                final List<?> tabs = ((List<?>) browser.findChildren(TabButton.class, true)).stream()
                    .filter(t -> ((TabButton) t).getText().equals("browser.files")).collect(Collectors.toList());
                DummyScreen.click((Component) tabs.get(tabs.size() - 1));
            },
            () -> {
                final com.drarovan.base.geom.LongPoint at = DummyScreen.centreOf(row(files, FileBrowserWidget.class, "Notes.txt"));
                DummyScreen.contextClick(DummyScreen.windowOf(files), (int) at.getX(), (int) at.getY());
            },
            () -> DummyScreen.click(MenuActionsTest.entry("duplicate_item")),
            () -> assertTrue(texts((Component) files.findChildren(FileBrowserWidget.class, true).get(0)).contains("Notes2.txt"))), null);
    }

    /** The label of the row that shows the text in the tree view of the part of the files tab, laid out. */
    private static Component row(final ContentPane files, final Class<?> part, final String text)
    {
        DummyScreen.windowOf(files);
        final Component in = (Component) files.findChildren(part, true).get(0);
        return MixerTransportPanelsTest.find(in, TextLabel.class, l -> text.equals(l.getText()) && l.getHeight() > 0);
    }

    private static List<String> texts(final Component column)
    {
        return ((List<?>) column.findChildren(TextLabel.class, true)).stream().map(l -> ((TextLabel) l).getText()).collect(Collectors.toList());
    }
}
