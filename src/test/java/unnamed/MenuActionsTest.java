package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the user reaches the document's actions through the transport bar's popup menus. In the
 * running program, after the demo choice, a click on the bar's "Add" button opens its menu, whose
 * "Create Instrument Track" entry, clicked, adds a track; the "Edit" button's menu's "undo" entry
 * takes it back.
 */
class MenuActionsTest {

    @Test
    void theAddMenuAddsATrackAndTheEditMenuUndoesIt(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, MenuActionsTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        final Prj project = (Prj) StartBehindMachineId.controller(window).getDocumentWindow().getDocument();
        final TransportToolbar bar = MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true);
        return inTurns(List.<Runnable>of(
            () -> DummyScreen.click(label(bar, "Add")),
            () -> DummyScreen.click(entry("Create Instrument Track")),
            () -> {
                assertEquals(1, project.getRootTrackGroup().getMainTrackCount(), "the Add menu's entry added a track");
                DummyScreen.click(label(bar, "Edit"));
            },
            () -> DummyScreen.click(entry("undo")),
            () -> assertEquals(0, project.getRootTrackGroup().getMainTrackCount(), "the Edit menu's undo took it back")));
    }

    /** Runs the steps one a turn, each after the events the one before posted were handled. */
    private static Object inTurns(final List<Runnable> steps) {
        return next(steps.iterator());
    }

    private static Object next(final java.util.Iterator<Runnable> steps) {
        steps.next().run();
        return steps.hasNext() ? (Callable<Object>) () -> next(steps) : null;
    }

    private static Component label(final Component root, final String text) {
        return MixerTransportPanelsTest.find(root, TextLabel.class, l -> text.equals(l.getText()));
    }

    /** The entry of the menu that opened last. */
    private static Component entry(final String text) {
        final DisplayHost host = ((bJr) AppContext.getInstance()).getDisplayHost();
        final List<TopLevelWindowHandle> windows = host.getWindows();
        final Component menu = host.getWindowRoot(windows.get(windows.size() - 1));
        return MixerTransportPanelsTest.find(menu, TextButton.class, b -> text.equals(b.getText()));
    }
}
