package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.dummy_windowing_system.DummyTitledWindowHandle;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.file.FloatDocumentFile;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.prefs.MeterMode;
import com.drarovan.flt.prefs.Preferences;
import com.drarovan.flt.prefs.StartupAction;
import com.drarovan.flt.prefs.SyncMode;
import com.drarovan.flt.prefs.SyncSettings;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs: the first start opens a project given to it, which goes to the recent list. The user opens
 * the preferences from the main window's menu (its "Global" menu's preferences entry), sets values
 * through the widgets of the pages (behaviour: the new track volume typed in, what opens on start
 * (the most recent project), the bounce bit depth and the long stretch mode chosen, the latter from a
 * list of the warp modes, the auto-fade and play start boxes clicked; user interface: the meter mode,
 * and the dual display profile, whose switch keeps the recent list; audio: the backend, beside the
 * refresh button; controllers: a controller added for Track Control, its label typed, the takeover
 * switch on; synchronization: the MIDI clock offset dragged, the Link method and its start/stop
 * switch) and closes the window; a second start opens the most recent project and shows each value
 * the preferences file keeps on its page, there a display profile is chosen, and the controller's
 * remove button removes it. The first start meets a preferences file that is not a preferences
 * document and older ones with a value of the wrong kind (a number, a switch, a choice): each is
 * refused with a warning (those naming the setting) and the start goes on with the defaults.
 */
class PreferencesRestartTest
{
    @TempDir
    Path dir;

    @Test
    void valuesSetOnThePreferencePagesAreShownAfterARestart() throws Exception
    {
        final Path prefs = Files.createDirectories(dir.resolve("home/.DrarovanStudioTestBot0/prefs"));
        Files.writeString(prefs.resolve("DrarovanStudio.prefs"), "{\"class\": \"float_core.device_contents\"}");
        Files.writeString(prefs.resolve("older.prefs"), "{\"class\": \"prefs.preferences\", \"general.new_track_volume\": \"loud\"}");
        Files.writeString(prefs.resolve("zoom.prefs"), "{\"class\": \"prefs.preferences\", \"view.zoom\": \"big\"}");
        Files.writeString(prefs.resolve("switch.prefs"), "{\"class\": \"prefs.preferences\", \"sync.link\": \"sometimes\"}");
        Files.writeString(prefs.resolve("choice.prefs"), "{\"class\": \"prefs.preferences\", \"interface.meter_mode\": 2}");
        Files.writeString(prefs.resolve("language.prefs"), "{\"class\": \"prefs.preferences\", \"language\": \"de\"}");
        prefs.resolve("language.prefs").toFile().setLastModified(0);
        final ModuleRegistry registry = new ModuleRegistry();
        FloatCoreModule.register(registry);
        final java.io.File song = dir.resolve("home/song.bwproject").toFile();
        new FloatDocumentFile(FloatFileFormat.getInstance(), registry).write(Prj.createNew("test"), CacheFile.fromFile(song), null);
        StartBehindMachineId.runInProgram(dir, PreferencesRestartTest.class, "change", song.getPath());
        final String output = Files.readString(dir.resolve("output.txt"));
        assertTrue(output.contains("Error loading preferences file"), output);
        assertTrue(output.contains("general.new_track_volume = loud"), output);
        assertTrue(output.contains("view.zoom = big, a number") && output.contains("sync.link = sometimes, a switch")
            && output.contains("interface.meter_mode = 2, a choice"), output);
        StartBehindMachineId.runInProgram(dir, PreferencesRestartTest.class, "shown");
    }

    static Object change(final MainWindow window)
    {
        final SyncSettings sync = StudioApplication.getInstance().getPreferences().getSyncSettings();
        return MenuActionsTest.inTurns(List.<Runnable>of(
            () -> DummyScreen.click(button(window, "Global")),
            () -> DummyScreen.click(button(popup(), "preferences")),
            () -> {
                assertEquals("0.0 dB", page(NumberSlider.class).getText(), "the start went on with the defaults");
                DummyScreen.click(page(NumberSlider.class));
            },
            () -> {
                for (final Key key : new Key[] {Key.MINUS, Key.DIGIT_7, Key.PERIOD, Key.DIGIT_5, Key.ENTER}) {
                    DummyScreen.key(page(NumberSlider.class), key);
                }
            },
            () -> DummyScreen.click(page(EnumChoice.class)),
            () -> DummyScreen.click(button(popup(), page(EnumChoice.class).getLabel(StartupAction.MOST_RECENT_PROJECT))),
            () -> DummyScreen.click(bitDepth()),
            () -> DummyScreen.click(button(popup(), "FLOAT32")),
            () -> DummyScreen.click(page(StretchModeChoice.class)),
            () -> {
                assertEquals(WarpMode.values().length, popup().findChildren(TextButton.class, true).size(),
                    "the choice lists the warp modes");
                DummyScreen.click(button(popup(), "SLICE"));
            },
            () -> {
                DummyScreen.click(autoFadeBox());
                DummyScreen.click(playStartBox());
            },
            () -> DummyScreen.click(button(preferences(), "User Interface")),
            () -> DummyScreen.click(page(ChoiceWidget.class)),
            () -> DummyScreen.click(button(popup(), "RMS")),
            () -> DummyScreen.click(page(DisplayProfileSelector.class)),
            () -> DummyScreen.click(button(popup(), "Dual Display (Arrange/Mix)")),
            () -> {
                assertEquals(List.of(1, "de"), List.of(StudioApplication.getInstance().getPreferences().getRecentProjectCount(),
                    StudioApplication.getInstance().getPreferences().getLocaleTag()), "the profile switch keeps the recent list and the language");
                DummyScreen.click(button(preferences(), "Audio"));
            },
            () -> DummyScreen.click(page(DropDown.class)),
            () -> DummyScreen.click(button(popup(), "JACK")),
            () -> assertTrue(!MixerTransportPanelsTest.drawn(PaintProbe.paint(preferences()), page(NodeEditor.class).getContentComponent(),
                "stroke", "TextButton.paintButton").isEmpty(), "the audio page draws its refresh button"),
            () -> DummyScreen.click(button(preferences(), "Synchronization")),
            // Widened, the page shows the MIDI clock's offset slider (dragged past its minimum, then 30 pixels right)
            // and its disabled smoothness slider, whose drag changes nothing.
            () -> DummyScreen.resize(DummyScreen.windowOf(preferences()), 800, 300),
            () -> {
                DummyScreen.drag(page(SliderWidget.class), 10, 5, -990, 5, 4);
                DummyScreen.drag(page(BoundWidget.class).getSlider(), 5, 5, 60, 5, 3);
            },
            () -> {
                assertEquals(-500.0, sync.getOffsetParam().getDoubleValue(), "the drag stops at the slider's minimum");
                assertEquals(0.5, sync.getRangeParam().getDoubleValue(), "the smoothness slider stays as it was");
                DummyScreen.drag(page(SliderWidget.class), 10, 5, 40, 5, 3);
            },
            () -> DummyScreen.click(page(ChoiceWidget.class)),
            () -> DummyScreen.click(button(popup(), "ABLETON_LINK")),
            () -> DummyScreen.click(page(ButtonWidget.class)),
            () -> DummyScreen.click(button(preferences(), "Controllers")),
            () -> DummyScreen.click(page(ActionButton.class)),
            () -> DummyScreen.click(button(popup(), "Track Control 1.0")),
            () -> DummyScreen.click(page(SwitchModel.class)),
            () -> DummyScreen.click(page(TextBox.class)),
            () -> DummyScreen.type(InlineTextEditor.getShown(), "Pads"),
            () -> DummyScreen.key(InlineTextEditor.getShown(), Key.ENTER),
            () -> {
                final Preferences preferences = StudioApplication.getInstance().getPreferences();
                assertEquals("Pads", preferences.getDeviceSlotStore().getProfiles().get(0).getLabel(), "the label typed is the controller's");
                assertEquals(List.of("Pads"), MixerTransportPanelsTest.texts(PaintProbe.paint(preferences()), page(TextBox.class)));
                assertEquals(WarpMode.SLICE, preferences.getGeneralSettings().longStretchMode().getValue());
                assertEquals(SyncMode.ABLETON_LINK, sync.getSyncMethodParam().getValue());
                assertTrue(sync.getLinkParam().getBoolValue(), "the switch follows Link's start and stop");
                assertEquals(-470.0, sync.getOffsetParam().getDoubleValue());
                assertEquals(-7.5, preferences.getGeneralSettings().newTrackVolume().getDoubleValue());
                assertEquals(32, preferences.getGeneralSettings().getBounceBitDepth());
                assertEquals(List.of(false, true), List.of(preferences.getGeneralSettings().autoFadeOnSplit().getBoolValue(),
                    preferences.getGeneralSettings().updatePlayStartFromSelection().getBoolValue()), "the boxes clicked switch their settings");
                assertEquals(MeterMode.RMS, preferences.getAppPreferences().getMeterMode().getValue());
                assertEquals("jack", preferences.getAudioSettings().getDeviceSettings().getBackend().getIdentifier());
                assertEquals(1, preferences.getDeviceSlotStore().getProfiles().size());
                assertTrue(preferences.getDeviceSlotStore().getToggle().get(), "the takeover switch is on");
                assertEquals(2, ((Component) page(ControllerSettingsPanel.class).findChildren(GridPane.class, true).get(0))
                    .findChildren(ChooserButton.class, true).size(), "the page shows the added controller's port choosers");
                // The window system's close request closes the preferences window.
                final DummyTitledWindowHandle frame = (DummyTitledWindowHandle) DummyScreen.windowOf(preferences());
                frame.getDisplay().dispatchAction(new WindowCloseRequestEvent(frame));
            },
            () -> assertEquals(2, ((bJr) AppContext.getInstance()).getDisplayHost().getWindows().size(),
                "the preferences window closed, the dual display's two windows stay")), null);
    }

    /**
     * The second start: each value on its page, drawn there (the slider's value, the choices'
     * labels, the controller's name and ports, the add button's text, the takeover and Link switches
     * on); the display profile chosen on the user interface page is the main window's, and drawn.
     * The steps begin once the main window shows a project: the most recent one loads off the
     * application thread.
     */
    static Object shown(final MainWindow window)
    {
        return (Supplier<Object>) () -> window.getCurrentProject() == null ? null : MenuActionsTest.inTurns(List.<Runnable>of(
            () -> {
                assertTrue(((Prj) window.getCurrentProject().getProjectDocument()).getFilePath().endsWith("song.bwproject"),
                    "the start opened the most recent project");
                assertEquals("de", StudioApplication.getInstance().getPreferences().getLocaleTag(), "the language stays");
                DummyScreen.click(button(window, "Global"));
            },
            () -> DummyScreen.click(button(popup(), "preferences")),
            () -> {
                assertEquals("-7.5 dB", page(NumberSlider.class).getText());
                assertEquals(SampleBitDepth.FLOAT32, bitDepth().selectionProperty().getValue());
                assertEquals(WarpMode.SLICE, page(StretchModeChoice.class).selectionProperty().getValue());
                assertEquals(List.of(false, true), List.of(autoFadeBox().checkedProperty().getBoolValue(), playStartBox().checkedProperty().getBoolValue()));
                final String recent = page(EnumChoice.class).getLabel(StartupAction.MOST_RECENT_PROJECT);
                final PaintProbe probe = PaintProbe.paint(preferences());
                assertEquals(List.of(recent, "-7.5 dB", "FLOAT32", "SLICE"), List.of(page(EnumChoice.class), page(NumberSlider.class), bitDepth(), page(StretchModeChoice.class))
                    .stream().flatMap(c -> MixerTransportPanelsTest.texts(probe, (Component) c).stream()).toList(), "the page draws the values");
                DummyScreen.click(button(preferences(), "User Interface"));
            },
            () -> {
                assertEquals(MeterMode.RMS, page(ChoiceWidget.class).getSelected());
                DummyScreen.click(page(DisplayProfileSelector.class));
            },
            () -> DummyScreen.click(button(popup(), "Single Display (Large)")),
            () -> {
                assertEquals("Single Display (Large)", StudioApplication.getInstance().getMainWindow().getDocumentManager().getCurrentView().getName(),
                    "the profile chosen is switched to");
                assertEquals(List.of("Single Display (Large)"), MixerTransportPanelsTest.texts(PaintProbe.paint(preferences()), page(DisplayProfileSelector.class)));
                DummyScreen.click(button(preferences(), "Audio"));
            },
            () -> {
                assertEquals("JACK", page(DropDown.class).getLabel(page(DropDown.class).selectionProperty().getValue()));
                DummyScreen.click(button(preferences(), "Controllers"));
            },
            () -> {
                assertEquals("Track Control", String.valueOf(page(ControllerSettingsPanel.class).titleProperty().getValue()));
                final List<String> row = MixerTransportPanelsTest.texts(PaintProbe.paint(preferences()), page(ControllerSettingsPanel.class));
                assertTrue(row.contains("Track Control") && java.util.Collections.frequency(row, "None") == 2 && !row.contains("Borderless Hover"),
                    "the controller's row draws its name and its ports (none chosen), its on/off toggle no text: " + row);
                final PaintProbe probe = PaintProbe.paint(preferences());
                assertTrue(StudioApplication.getInstance().getPreferences().getDeviceSlotStore().getToggle().get()
                    && !MixerTransportPanelsTest.drawn(probe, page(SwitchModel.class), "fill", "TextButton.paintButton").isEmpty(), "the takeover switch is on");
                assertEquals(List.of(page(ActionButton.class).getText()), MixerTransportPanelsTest.texts(probe, page(ActionButton.class)));
                DummyScreen.click(MixerTransportPanelsTest.find(page(ControllerSettingsPanel.class), Button.class,
                    b -> b.getTooltip().endsWith("remove_device.tooltip")));
            },
            () -> {
                assertTrue(StudioApplication.getInstance().getPreferences().getDeviceSlotStore().getProfiles().isEmpty()
                    && preferences().findChildren(ControllerSettingsPanel.class, true).isEmpty(), "its remove button removed the controller and its row");
                DummyScreen.click(button(preferences(), "Synchronization"));
            },
            () -> {
                assertEquals(SyncMode.ABLETON_LINK, page(ChoiceWidget.class).getSelected());
                assertTrue(page(ButtonWidget.class).isSelected());
                assertEquals(-470.0, page(SliderWidget.class).getValue());
                final PaintProbe probe = PaintProbe.paint(preferences());
                assertTrue(MixerTransportPanelsTest.texts(probe, page(ChoiceWidget.class)).equals(List.of("ABLETON_LINK"))
                    && !MixerTransportPanelsTest.drawn(probe, page(ButtonWidget.class), "fill", "TextButton.paintButton").isEmpty(),
                    "the page draws the method chosen and the Link switch on");
            }), null);
    }

    /** The root shown in the window that opened last: a menu, or the preferences window. */
    static Component popup()
    {
        final DisplayHost host = ((bJr) AppContext.getInstance()).getDisplayHost();
        final List<TopLevelWindowHandle> windows = host.getWindows();
        return host.getWindowRoot(windows.get(windows.size() - 1));
    }

    static Component preferences()
    {
        final DisplayHost host = ((bJr) AppContext.getInstance()).getDisplayHost();
        for (final TopLevelWindowHandle window : host.getWindows()) {
            if (host.getWindowRoot(window) instanceof WindowFrame) {
                return host.getWindowRoot(window);
            }
        }
        throw new AssertionError("the preferences window is open");
    }

    /** The first widget of the type on the page shown. */
    static <T> T page(final Class<T> type)
    {
        final List<?> found = preferences().findChildren(type, true);
        assertTrue(!found.isEmpty(), "the page shows a " + type.getSimpleName());
        return type.cast(found.get(0));
    }

    /** The behaviour page's auto-fade box, in its row editor. */
    private static CheckBox autoFadeBox()
    {
        return MixerTransportPanelsTest.find(preferences(), CheckBox.class, box -> box.getParent() instanceof RowEditor);
    }

    /** The behaviour page's last box, which updates the play start from the selection. */
    private static CheckBox playStartBox()
    {
        final List<?> boxes = preferences().findChildren(CheckBox.class, true);
        return (CheckBox) boxes.get(boxes.size() - 1);
    }

    /** The behaviour page's choice of the bounce bit depth. */
    private static ChoiceBox bitDepth()
    {
        for (final Object box : preferences().findChildren(ChoiceBox.class, true)) {
            if (!(box instanceof StretchModeChoice)) {
                return (ChoiceBox) box;
            }
        }
        throw new AssertionError("the behaviour page shows the bit depth");
    }

    static Component button(final Component root, final String text)
    {
        for (final Object button : root.findChildren(TextButton.class, true)) {
            if (((TextButton) button).getText().equals(text)) {
                return (Component) button;
            }
        }
        throw new AssertionError("a button " + text + " in " + root);
    }
}
