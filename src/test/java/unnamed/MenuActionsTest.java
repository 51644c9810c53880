package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.dummy_windowing_system.DummyDisplay;
import com.drarovan.flt.document.file.FloatDocumentFile;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the user reaches the document's actions through the transport bar's popup menus. In the
 * running program, after the demo choice, a click on the bar's "Add" button opens its menu (Escape
 * closes it, and so does a click beside the "Edit" menu), whose "Create Instrument Track" entry,
 * clicked, adds a track; the "Edit" button's menu's "Undo Insert Tracks" entry takes it back. The menu bar's "Project" menu's "open" entry opens the display's open dialog; the
 * project file chosen there opens beside the changed new project, on the engine, and the main
 * window holds that project's widgets alone (one transport bar with its tempo field, the lane of its
 * one track); the "Project" menu's "open_recent" entry then lists it.
 */
class MenuActionsTest {

    @Test
    void theAddMenuAddsATrackTheEditMenuUndoesItAndTheProjectMenuOpensAProject(@TempDir final Path dir) throws Exception {
        final Prj song = Prj.createNew("test");
        final Track2 track = Track2.create();
        track.setContentType(TrackContentType.AUDIO);
        song.getRootTrackGroup().insertTracks(List.of(track), 0, false, null);
        final ModuleRegistry registry = new ModuleRegistry();
        FloatCoreModule.register(registry);
        new FloatDocumentFile(FloatFileFormat.getInstance(), registry).write(song,
            CacheFile.fromFile(Files.createDirectories(dir.resolve("home")).resolve("song.bwproject").toFile()), null);
        StartBehindMachineId.runInProgram(dir, MenuActionsTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TransportToolbar bar = MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true);
        return inTurns(List.<Runnable>of(
            () -> DummyScreen.click(label(bar, "Add")),
            () -> DummyScreen.key(bar, Key.ESCAPE),
            () -> {
                assertNull(entry("Create Instrument Track"), "Escape closes the menu");
                DummyScreen.click(label(bar, "Add"));
            },
            () -> DummyScreen.click(entry("Create Instrument Track")),
            () -> {
                assertEquals(1, project.getRootTrackGroup().getMainTrackCount(), "the Add menu's entry added a track");
                DummyScreen.click(label(bar, "Edit"));
            },
            () -> DummyScreen.click((TopLevelWindowHandle) window.getNativeWindow(), 900, 600),
            () -> {
                assertNull(entry("Undo Insert Tracks"), "a click beside the menu closes it");
                DummyScreen.click(label(bar, "Edit"));
            },
            () -> DummyScreen.click(entry("Undo Insert Tracks")),
            () -> {
                assertEquals(0, project.getRootTrackGroup().getMainTrackCount(), "the Edit menu's undo took it back");
                DummyScreen.click(MixerTransportPanelsTest.find(window, TextButton.class, b -> "Project".equals(b.getText())));
            },
            () -> DummyScreen.click(entry("open")),
            () -> ((DummyDisplay) window.getDisplayHost().getDisplay()).getFileDialogs().get(0)
                .setFiles(List.of(new File(System.getProperty("user.home"), "song.bwproject")))),
            // The file is read off the application thread; then the main window shows its project.
            (Supplier<Object>) () -> ((Prj) window.getCurrentProject().getProjectDocument()).getFilePath().endsWith("song.bwproject")
                ? (Callable<Object>) () -> {
                    assertEquals(2, com.drarovan.flt.app.FloatMainApplication.getInstance5().getProjectCount(), "beside the new one");
                    assertEquals(window.getCurrentProject().getProjectDocument(),
                        com.drarovan.flt.app.FloatMainApplication.getInstance5().getEngineSession().getProject(), "and played by the engine");
                    final Component page = (Component) StartBehindMachineId.controller(window);
                    assertEquals(1, page.findChildren(TempoField.class, true).size(), "the opened project's tempo field");
                    assertEquals(1, window.findChildren(TempoField.class, true).size(), "and no other in the window");
                    assertEquals(1, window.findChildren(com.drarovan.flt.widget.core.timeline.ClipLaneWidget.class, true).size(),
                        "the lane of the opened project's track alone");
                    return inTurns(List.<Runnable>of(
                        () -> DummyScreen.click(MixerTransportPanelsTest.find(window, TextButton.class, b -> "Project".equals(b.getText()))),
                        () -> DummyScreen.click(entry("open_recent")),
                        () -> assertTrue(entry("song.bwproject") != null, "the Open Recent menu lists the opened project")), null);
                } : null);
    }

    /** Runs the steps one a turn, each after the events the one before posted were handled, then gives the last step. */
    static Object inTurns(final List<Runnable> steps, final Object last) {
        return next(steps.iterator(), last);
    }

    private static Object next(final java.util.Iterator<Runnable> steps, final Object last) {
        steps.next().run();
        return steps.hasNext() ? (Callable<Object>) () -> next(steps, last) : last;
    }

    private static Component label(final Component root, final String text) {
        return MixerTransportPanelsTest.find(root, TextLabel.class, l -> text.equals(l.getText()));
    }

    /** The entry of the menu that opened last. */
    static Component entry(final String text) {
        return MixerTransportPanelsTest.find(PreferencesRestartTest.popup(), TextButton.class, b -> text.equals(b.getText()));
    }
}
