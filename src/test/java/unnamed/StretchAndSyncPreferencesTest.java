package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.PreferencesRestartTest.button;
import static unnamed.PreferencesRestartTest.inTurns;
import static unnamed.PreferencesRestartTest.page;
import static unnamed.PreferencesRestartTest.popup;
import static unnamed.PreferencesRestartTest.preferences;

import com.drarovan.dummy_windowing_system.DummyTitledWindowHandle;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.prefs.SyncMode;
import com.drarovan.flt.prefs.SyncSettings;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs: the user sets a stretch mode on the behaviour page and the synchronization settings on
 * their page of the preferences window. In the running program, after the demo choice, a click on
 * the long stretch mode's choice lists the warp modes, and the one clicked (SLICE) is the
 * setting's; on the synchronization page the method chosen (Ableton Link) and a click on its
 * start/stop switch set the sync settings. A second start shows each of those values on its page.
 */
class StretchAndSyncPreferencesTest
{
    @TempDir
    Path dir;

    @Test
    void theStretchModeAndTheSyncSettingsChosenAreShownAfterARestart() throws Exception
    {
        StartBehindMachineId.runInProgram(dir, StretchAndSyncPreferencesTest.class, "change");
        StartBehindMachineId.runInProgram(dir, StretchAndSyncPreferencesTest.class, "shown");
    }

    static Object change(final MainWindow window)
    {
        final SyncSettings sync = StudioApplication.getInstance().getPreferences().getSyncSettings();
        return inTurns(List.<Runnable>of(
            () -> DummyScreen.click(button(window, "Global")),
            () -> DummyScreen.click(button(popup(), "preferences")),
            () -> DummyScreen.click(page(StretchModeChoice.class)),
            () -> {
                assertEquals(WarpMode.values().length, popup().findChildren(TextButton.class, true).size(),
                    "the choice lists the warp modes");
                DummyScreen.click(button(popup(), "SLICE"));
            },
            () -> {
                assertEquals(WarpMode.SLICE, StudioApplication.getInstance().getPreferences().getGeneralSettings()
                    .longStretchMode().getValue());
                DummyScreen.click(button(preferences(), "Synchronization"));
            },
            () -> DummyScreen.click(page(ChoiceWidget.class)),
            () -> DummyScreen.click(button(popup(), "ABLETON_LINK")),
            () -> DummyScreen.click(page(ButtonWidget.class)),
            () -> {
                assertEquals(SyncMode.ABLETON_LINK, sync.getSyncMethodParam().getValue());
                assertTrue(sync.getLinkParam().getBoolValue(), "the switch follows Link's start and stop");
                final DummyTitledWindowHandle frame = (DummyTitledWindowHandle) DummyScreen.windowOf(preferences());
                frame.getDisplay().dispatchAction(new WindowCloseRequestEvent(frame));
            }));
    }

    static Object shown(final MainWindow window)
    {
        return inTurns(List.<Runnable>of(
            () -> DummyScreen.click(button(window, "Global")),
            () -> DummyScreen.click(button(popup(), "preferences")),
            () -> {
                assertEquals(WarpMode.SLICE, page(StretchModeChoice.class).selectionProperty().getValue());
                DummyScreen.click(button(preferences(), "Synchronization"));
            },
            () -> {
                assertEquals(SyncMode.ABLETON_LINK, page(ChoiceWidget.class).getSelected());
                assertTrue(page(ButtonWidget.class).isSelected());
            }));
    }
}
