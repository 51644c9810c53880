package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.MenuActionsTest.inTurns;

import com.drarovan.dummy_windowing_system.DummyDisplay;
import com.drarovan.flt.app.FloatMainApplication;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs: the main window's menu bar reaches the program's handlers. In the running program, after
 * the demo choice, a click on the "Project" menu's "new" entry makes a new untitled project
 * (FloatMainApplication.createNewDocument), which takes the place of the unchanged start project in
 * the main window and on the engine; a click on the "Export" menu's "Export Audio" entry, with the
 * project on the engine, is refused by the demo's limits (the project's export setting), as
 * export_midi and the controller's bounce_in_place action are: the display shows no export window.
 */
class MenuBarHandlersTest
{
    @Test
    void theProjectMenusNewEntryMakesANewProjectOnTheEngine(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, MenuBarHandlersTest.class, "newProject");
    }

    @Test
    void theDemoRefusesTheExportMenusExportAudioEntry(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, MenuBarHandlersTest.class, "exportAudio");
    }

    static Object newProject(final MainWindow window)
    {
        final FloatMainApplication application = FloatMainApplication.getInstance5();
        final Object start = application.getEngineSession().getProject();
        return inTurns(List.<Runnable>of(
            () -> DummyScreen.click(menu(window, "Project")),
            () -> DummyScreen.click(MenuActionsTest.entry("new")),
            () -> {
                final Prj project = (Prj) application.getEngineSession().getProject();
                assertNotSame(start, project, "the engine plays a new project");
                assertTrue(project.isUntitled());
                assertSame(project, window.getCurrentProject().getProjectDocument(), "the main window shows it");
                assertEquals(1, application.getProjectCount(), "in place of the unchanged start project");
            }), null);
    }

    static Object exportAudio(final MainWindow window)
    {
        final Prj project = (Prj) window.getCurrentProject().getProjectDocument();
        final TransportToolbar bar = MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true);
        final DummyDisplay display = (DummyDisplay) window.getDisplayHost().getDisplay();
        final List<?> windows = display.getWindows();
        return inTurns(List.<Runnable>of(
            () -> DummyScreen.click(MixerTransportPanelsTest.find(bar, Button.class, b -> b.isVisible() && b.getParent() instanceof SwitchPanel)),
            () -> DummyScreen.click(menu(window, "Export")),
            () -> DummyScreen.click(MenuActionsTest.entry("Export Audio")),
            () -> {
                assertTrue(project.isEngineConnected(), "the project is on the engine");
                assertFalse(project.getExportSettings().midiExportEnabled().getBoolValue(), "the demo's limits leave the export off");
                assertEquals(windows, display.getWindows(), "the display shows no export window");
                assertFalse(StartBehindMachineId.runAction(window, ContextActions.bounceInPlaceAction), "the demo refuses a bounce in place too");
            }), null);
    }

    private static Component menu(final MainWindow window, final String title)
    {
        return MixerTransportPanelsTest.find(window, TextButton.class, b -> title.equals(b.getText()));
    }
}
