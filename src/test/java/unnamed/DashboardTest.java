package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.PreferencesRestartTest.button;
import static unnamed.PreferencesRestartTest.popup;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: the dashboard. In the running program, after the demo choice, the "Global" menu's dashboard
 * entry (show_dashboard) shows the dashboard over the main window's content, below the menu bar:
 * the window's paint draws its tabs, Help (selected) and Settings; a click on Settings shows the
 * preference pages in it, whose Audio button shows the audio page; the entry clicked again hides it.
 */
class DashboardTest
{
    @Test
    void theGlobalMenuShowsTheTabbedDashboard(@TempDir final Path dir) throws Exception
    {
        StartBehindMachineId.runInProgram(dir, DashboardTest.class, "steps");
    }

    static Object steps(final MainWindow window)
    {
        final ProjectPanel dashboard = (ProjectPanel) MixerTransportPanelsTest.find(window, ProjectPanel.class, p -> true);
        assertFalse(dashboard.isVisible(), "the dashboard is hidden at the start");
        return MenuActionsTest.inTurns(List.<Runnable>of(
            () -> DummyScreen.click(button(window, "Global")),
            () -> DummyScreen.click(button(popup(), "action.show_dashboard.name")),
            () -> {
                DummyScreen.windowOf(window);
                assertTrue(dashboard.isVisible());
                assertEquals(window.getHeight(), dashboard.getBounds().getY() + dashboard.getHeight(), "it covers the content");
                final List<PaintProbe.Op> drawn = PaintProbe.paint(window).ops;
                final int cover = drawn.indexOf(drawn.stream().filter(op -> op.who.startsWith("ProjectPanel.paint")).findFirst().get());
                assertEquals(List.of("Help", "Settings"), drawn.subList(cover, drawn.size()).stream()
                    .filter(op -> op.text != null).map(op -> op.text).toList(), "its tabs are drawn over the content");
                DummyScreen.click(BrowserLibraryTest.tab(dashboard, "Settings"));
            },
            () -> DummyScreen.click(button(dashboard, "Audio")),
            () -> {
                assertTrue(dashboard.getDashboard().getContentComponent() instanceof DashboardSettings);
                assertEquals(1, dashboard.findChildren(AudioPreferencesPage.class, true).size(), "the settings show the audio page");
                DummyScreen.click(button(window, "Global"));
            },
            () -> DummyScreen.click(button(popup(), "action.show_dashboard.name")),
            () -> assertFalse(dashboard.isVisible(), "the entry hides it again")), null);
    }
}
