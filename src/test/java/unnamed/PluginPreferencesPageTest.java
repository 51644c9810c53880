package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.PreferencesRestartTest.button;
import static unnamed.PreferencesRestartTest.page;
import static unnamed.PreferencesRestartTest.popup;
import static unnamed.PreferencesRestartTest.preferences;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the preferences window's Plug-ins page shows the plug-in sandbox panel. In the running
 * program, after the demo choice, the user opens the preferences from the "Global" menu and clicks
 * "Plug-ins": a click on the sandbox mode's chooser opens the menu of the modes, and the one clicked
 * becomes the project's sandbox mode, whose description the panel then draws over the accent colour;
 * its "show plug-in errors" line opens the notifications. The Notifications page is shown in its
 * place by its button, and the Plug-ins page shown again shows the mode chosen.
 */
class PluginPreferencesPageTest
{
    @Test
    void thePlugInsPageChoosesTheSandboxMode(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, PluginPreferencesPageTest.class, "steps");
    }

    static Object steps(final MainWindow window)
    {
        final AbstractDocumentView project = window.getCurrentProject();
        return MenuActionsTest.inTurns(List.<Runnable>of(
            () -> DummyScreen.click(button(window, "Global")),
            () -> DummyScreen.click(button(popup(), "preferences")),
            () -> DummyScreen.click(button(preferences(), "Plug-ins")),
            () -> DummyScreen.click(page(SandboxModeChooser.class)),
            () -> DummyScreen.click(button(popup(), "preferences.plugin_management.sandbox_mode.by_plugin")),
            () -> DummyScreen.click(page(CheckBoxBuilder.class)),
            () -> {
                assertEquals(SandboxMode.BY_PLUGIN, project.getSandboxMode());
                assertTrue(NotificationCenter.getInstance().isOpen(), "the line opens the notifications");
                final Component chip = page(ChipGroup.class).getChildComponents().get(SandboxMode.BY_PLUGIN.ordinal());
                final com.drarovan.base.geom.LongPoint at = chip.getScreenPosition();
                assertTrue(PaintProbe.paint(preferences()).opsIn(at.getX(), at.getY(), at.getX() + 1, at.getY() + 1).stream()
                    .anyMatch(op -> op.who.startsWith("ModeLabel.paint")), "the chosen mode's description is marked");
                DummyScreen.click(button(preferences(), "Notifications"));
            },
            () -> {
                page(NotificationPreferences.class);
                DummyScreen.click(button(preferences(), "Plug-ins"));
            },
            () -> assertEquals(SandboxMode.BY_PLUGIN, page(SandboxModeChooser.class).selectionProperty().getValue())), null);
    }
}
