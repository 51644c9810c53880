package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.flt.widget.core.timeline.ArrangerLanes;
import com.drarovan.flt.widget.core.timeline.ArrangerRulerWidget;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: drops that the targets answer in their own forms. In the running program, after the demo
 * choice, with the browser shown: a WAV of the samples tab dragged onto the arranger's ruler at bar
 * 3 goes into the arrangement on a new audio track from beat 8, as long as the sample, one step of
 * the undo history that the Edit menu's undo takes back and its redo puts back. In the files tab,
 * the folder "Kits" of the list dragged onto the overview's "Locations" becomes a location; a
 * device of the device panel dragged onto that folder in the overview is written into it, and
 * dragged onto the browser's tabs, into the user's device folder.
 * Every drag is posted on the display at the widgets' laid-out bounds.
 */
class DropChainTest
{
    @Test
    void drops(@TempDir final Path dir) throws Exception
    {
        AudioClipDropTest.writeClicks(Files.createDirectories(dir.resolve("home/Drarovan Studio/Library/Kits"))
            .resolve("Clicks.wav").toFile(), 0.3);
        StartBehindMachineId.runInProgram(dir, DropChainTest.class, "steps");
        assertTrue(dir.resolve("home/Drarovan Studio/Library/Kits/Delay-2.bwdevice").toFile().isFile());
    }

    static Object steps(final MainWindow window)
    {
        final Prj project = (Prj) window.getCurrentProject().getProjectDocument();
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final BrowserPanel browser = BrowserLibraryTest.browser(window);
        DummyScreen.click(BrowserLibraryTest.tab(window, "Browser"));
        return (Callable<Object>) () -> {
            DummyScreen.click(BrowserLibraryTest.tab(browser, "browser.devices"));
            return BrowserLibraryTest.listing(browser, names -> names.contains("Delay-2"), () -> {
                BrowserLibraryTest.drag(BrowserLibraryTest.row(browser, "Delay-2", 0), BrowserLibraryTest.deviceView(window));
                DummyScreen.click(BrowserLibraryTest.tab(browser, "browser.samples"));
                return BrowserLibraryTest.listing(browser, names -> names.contains("Clicks"), () -> ruler(window, project, browser, first));
            });
        };
    }

    /** The sample dragged onto the ruler at beat 8. */
    private static Object ruler(final MainWindow window, final Prj project, final BrowserPanel browser, final Track2 first)
    {
        final ArrangerLanes lanes = MixerTransportPanelsTest.find(window, ArrangerLanes.class, l -> true);
        final ArrangerRulerWidget ruler = MixerTransportPanelsTest.find(lanes, ArrangerRulerWidget.class, r -> true);
        final Component row = BrowserLibraryTest.row(browser, "Clicks", 0);
        final LongPoint from = row.getScreenPosition();
        final LongPoint to = ruler.getScreenPosition();
        DummyScreen.drag(row, row.getWidth() / 2.0, row.getHeight() / 2.0, to.getX() - from.getX() + lanes.timeToX(8.0),
            to.getY() - from.getY() + ruler.getHeight() / 2.0, 6);
        return (Callable<Object>) () -> {
            final TypedTreeGroup tracks = project.getRootTrackGroup();
            assertEquals(2, tracks.size(), "the drop makes a track");
            final Track2 track = (Track2) tracks.getChild(1);
            assertEquals(TrackContentType.AUDIO, track.getContentType());
            final ArrangerClip clip = (ArrangerClip) track.getClips().get(0);
            assertEquals("Clicks.wav", clip.getSample().getFile().getName());
            assertEquals(8.0, clip.getStartTime(), 0.1);
            assertEquals(4.0, clip.getLength(), 1e-9);
            final List<Runnable> undo = PianoRollEditTest.edit(window, "Undo Insert clip from file on arranger");
            final List<Runnable> redo = PianoRollEditTest.edit(window, "Redo Insert clip from file on arranger");
            return MenuActionsTest.inTurns(List.of(undo.get(0), undo.get(1), () -> {
                assertEquals(List.of(first), tracks.getChildren(), "the Edit menu's undo takes the drop back in one step");
                redo.get(0).run();
            }, redo.get(1), () -> {
                assertEquals(List.of(first, track), tracks.getChildren(), "and its redo puts it back");
                assertEquals(List.of(clip), track.getClips());
            }), (Callable<Object>) () -> files(window, browser, first));
        };
    }

    /** The folder onto the overview's locations, the device onto the folder there and onto the browser's tabs. */
    private static Object files(final MainWindow window, final BrowserPanel browser, final Track2 first)
    {
        final ContentPane files = MixerTransportPanelsTest.find(browser, ContentPane.class, c -> true);
        final Component device = MixerTransportPanelsTest.find(BrowserLibraryTest.deviceView(window), TextLabel.class,
            l -> "Delay-2".equals(l.getText()) && l.getHeight() > 0);
        final List<?> tabs = ((List<?>) browser.findChildren(TabButton.class, true)).stream()
            .filter(t -> ((TabButton) t).getText().equals("browser.files")).collect(Collectors.toList());
        return MenuActionsTest.inTurns(List.<Runnable>of(
            () -> DummyScreen.click((Component) tabs.get(tabs.size() - 1)),
            () -> DummyScreen.click(row(files, FileBrowserOverviewWidget.class, "Locations")),
            () -> BrowserLibraryTest.drag(row(files, FileBrowserWidget.class, "Kits"), row(files, FileBrowserOverviewWidget.class, "Locations")),
            () -> assertEquals(List.of("Locations", "Library", "Kits", "Volumes"), ((List<?>) ((Component) files.findChildren(
                FileBrowserOverviewWidget.class, true).get(0)).findChildren(TextLabel.class, true)).stream()
                .map(l -> ((TextLabel) l).getText()).collect(Collectors.toList()), "the folder is a location"),
            () -> BrowserLibraryTest.drag(device, row(files, FileBrowserOverviewWidget.class, "Kits")),
            () -> BrowserLibraryTest.drag(device, BrowserLibraryTest.tab(browser, "browser.devices")),
            () -> assertTrue(new File(System.getProperty("user.home"), "Devices/Delay-2.bwdevice").isFile())), null);
    }

    /** The label of the row that shows the text in the tree view of the part of the files tab, laid out. */
    private static Component row(final ContentPane files, final Class<?> part, final String text)
    {
        final Component in = (Component) files.findChildren(part, true).get(0);
        return MixerTransportPanelsTest.find(in, TextLabel.class, l -> text.equals(l.getText()) && l.getHeight() > 0);
    }
}
