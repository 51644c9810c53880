package unnamed;

import java.nio.file.Path;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the user quits with the Project menu's close. In the running program, after the demo choice
 * and a track added, a click on the menu bar's "Project" and then on its "close" entry ends the
 * program with status 0, as the window system's close request of the main window does.
 */
class ProjectMenuCloseTest {

    @Test
    void theProjectMenusCloseEndsTheProgram(@TempDir final Path dir) throws Exception {
        StartBehindMachineId.runInProgram(dir, ProjectMenuCloseTest.class, "steps");
    }

    static Object steps(final MainWindow window) {
        StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        DummyScreen.click(MixerTransportPanelsTest.find(window, TextButton.class, b -> "Project".equals(b.getText())));
        return (Callable<Object>) () -> {
            DummyScreen.click(MenuActionsTest.entry("close"));
            return "ends";
        };
    }
}
