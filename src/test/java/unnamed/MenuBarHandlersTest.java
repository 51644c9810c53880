package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.PreferencesRestartTest.inTurns;

import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.flt.app.StudioApplication;

import java.lang.reflect.Field;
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
 * export_midi is: no export window opens (StudioApplication.startExport is not reached).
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
            }));
    }

    static Object exportAudio(final MainWindow window)
    {
        final Prj project = (Prj) window.getCurrentProject().getProjectDocument();
        final TransportToolbar bar = MixerTransportPanelsTest.find(window, TransportToolbar.class, t -> true);
        return inTurns(List.<Runnable>of(
            () -> DummyScreen.click(MixerTransportPanelsTest.find(bar, Button.class, b -> b.isVisible() && b.getParent() instanceof SwitchPanel)),
            () -> DummyScreen.click(menu(window, "Export")),
            () -> DummyScreen.click(MenuActionsTest.entry("Export Audio")),
            () -> {
                try {
                    assertTrue(project.isEngineConnected(), "the project is on the engine");
                    assertFalse(project.getExportSettings().midiExportEnabled().getBoolValue(), "the demo's limits leave the export off");
                    final Field job = StudioApplication.class.getDeclaredField("exportJob");
                    job.setAccessible(true);
                    assertNull(job.get(StudioApplication.getInstance()), "no export window opens");
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }));
    }

    private static Component menu(final MainWindow window, final String title)
    {
        return MixerTransportPanelsTest.find(window, TextButton.class, b -> title.equals(b.getText()));
    }
}
