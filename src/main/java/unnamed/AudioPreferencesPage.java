/*
 * Builds the audio preferences page: a driver-model drop-down with a missing-system warning and
 * the system's own controls, a refresh button, and a status area rebuilt whenever the selected
 * audio system changes. Three listeners created in the constructor all route settings events to
 * refreshAudioState, which shuts down the current audio system and then calls the
 * onPreferencesChanged hook. buildPage registers the audio-change and driver listeners and
 * onDetach removes them. onClose adds the refresh listener and onAttach removes it. Pages should
 * come from create(), which builds, finishes and checks them.
 */
package unnamed;

import com.drarovan.flt.prefs.AudioConfiguration;
import com.drarovan.flt.prefs.AudioSettings;
import com.drarovan.flt.prefs.AudioSystem;

public class AudioPreferencesPage extends AbstractAudioPreferencesPage {
    /**
     * Held in fields so that the exact instances registered in buildPage can be removed in
     * onDetach; a new lambda would not match.
     */
    private final EventHandler audioChangeListener;
    private final EventHandler driverListener;
    private EventListener refreshListener;

    /**
     * True when assertions are off for this class, in which case create() skips the root-state
     * check.
     */
    static final boolean assertionsDisabled = !AudioPreferencesPage.class.desiredAssertionStatus();

    /**
     * Only creates the listeners; no widgets exist until buildPage runs.
     */
    protected AudioPreferencesPage() {
        this.refreshListener = event -> {
            onRefreshRequested((ValueChangeEvent) event);
        };
        this.audioChangeListener = event2 -> {
            onAudioChanged((ValueChangeEvent) event2);
        };
        this.driverListener = event3 -> {
            onDriverChanged((ValueChangeEvent) event3);
        };
    }

    /**
     * buildLayout and initialize must run before any section is added. Listeners go on the same
     * AudioSettings object the bindings read from.
     */
    protected final void buildPage() {
        super.buildLayout();
        initialize();
        Component audioSection = verticalRow(AppContext.translate("preferences.audio.audio_system.title"), buildDriverSection());
        RowLayout panel = RowLayout.create();
        panel.add(audioSection);
        ButtonWidget refreshButton = ButtonWidget.create();
        refreshButton.setLayoutHint(LayoutHints.defaults());
        refreshButton.setWeight(1.0f);
        refreshButton.setIcon((Icon) getResources().getIcons().get("Refresh button"));
        // The button takes the same refreshAudioState path as the three listeners.
        refreshButton.setAction((Runnable) this::refreshAudioSection);
        NodeEditor refreshRow = NodeEditor.wrap(refreshButton, 3);
        refreshRow.setWeight(1.0f);
        panel.add(refreshRow);
        AudioSettings audio = getAudioSettings();
        // The button is shown only while the settings report refresh as available.
        bind(refreshButton.visibleProperty(), audio.refreshAvailable());
        refreshButton.setStatusSource(audio.refreshStatus());
        audio.addAudioChangeListener(this.audioChangeListener);
        audio.addDriverListener(this.driverListener);
        ContentSwitcher devicesWidget = ContentSwitcher.create();
        // Rebuilt for each new audio system value; a system that is not realtime gets a bold
        // warning label above its status row.
        devicesWidget.setContentFactory(audioSystem -> {
            VerticalBox row = VerticalBox.withSpacing(3);
            if (!audioSystem.isRealtime()) {
                TextLabel warnLabel = TextLabel.createWrapped(AppContext.translate("preferences.audio.not_realtime"));
                warnLabel.setFontStyle("Bold");
                warnLabel.setTextColor(Colors.WARNING);
                row.add(warnLabel);
            }
            Component widget = buildRow(audioSystem);
            row.add(widget);
            widget.setStretch(true);
            return row;
        });
        bind(devicesWidget.valueProperty(), audio.audioSystemValue());
        Component column = columnWithDividers(panel, devicesWidget);
        addWidget(column);
    }

    /**
     * Unregisters the two listeners added in buildPage before the superclass detaches, so settings
     * events no longer reach this page.
     */
    @Override
    public void onDetach() {
        AudioSettings audio = getAudioSettings();
        audio.removeAudioChangeListener(this.audioChangeListener);
        audio.removeDriverListener(this.driverListener);
        super.onDetach();
    }

    /**
     * After the superclass closes, the selected system is shut down and, if it has a
     * configuration, started again with that same configuration. With no system selected, nothing
     * is restarted. The refresh listener is then registered and stays active while the page is
     * closed.
     */
    @Override
    protected void onClose() {
        super.onClose();
        AudioSettings audio = getSettings().getAudioSettings();
        AudioSystem selectedDevice = audio.getAudioSystem();
        if (selectedDevice != null) {
            selectedDevice.shutdown();
            AudioConfiguration activeDriver = selectedDevice.getConfiguration();
            if (activeDriver != null) {
                selectedDevice.start(activeDriver);
            }
        }
        audio.addRefreshListener(this.refreshListener);
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // Removes the refresh listener added by onClose, so it only fires between a close and the
        // next attach.
        getSettings().getAudioSettings().removeRefreshListener(this.refreshListener);
    }

    /**
     * Does nothing when no audio system is selected.
     */
    protected void releaseAudioDevice() {
        AudioSettings audio = getAudioSettings();
        AudioSystem currentDevice = audio.getAudioSystem();
        if (currentDevice != null) {
            currentDevice.shutdown();
        }
    }

    protected void onPreferencesChanged() {
    }

    /**
     * Shared path for the refresh button and all three listeners: the device is shut down first,
     * then the hook runs (empty in this class).
     */
    void refreshAudioState() {
        releaseAudioDevice();
        onPreferencesChanged();
    }

    /**
     * Unlike the bare constructor, this builds the widgets and calls finishInit. With assertions
     * enabled, a root that fails WidgetChecks.checkState raises AssertionError instead of
     * returning.
     */
    public static AudioPreferencesPage create() {
        AudioPreferencesPage audioPreferencesPage = new AudioPreferencesPage();
        audioPreferencesPage.buildPage();
        audioPreferencesPage.finishInit();
        if (assertionsDisabled || WidgetChecks.checkState(audioPreferencesPage.getRoot())) {
            return audioPreferencesPage;
        }
        throw new AssertionError();
    }

    protected Component buildDriverSection() {
        DropDown driverList = ChoiceBox.createDropDown();
        driverList.setPreferredWidth(new Length(53L));
        AudioSettings audio = getAudioSettings();
        driverList.setItems(audio.driverModels());
        // The selection is bound to the same audioSystemValue as both content switchers, so
        // choosing a driver swaps the status areas too.
        bind(driverList.selectionProperty(), audio.audioSystemValue());
        driverList.setSizePolicy(Sizing.FILL);
        driverList.setTooltip(AppContext.translate("preferences.audio.audio_system.tooltip"));
        TextLabel label = TextLabel.create(AppContext.translate("preferences.audio.audio_system_missing"));
        label.setTextColor((ColorSource) getTheme().getWarningColor());
        // This warning is visible only while the settings report the audio system as missing.
        bind(label.visibleProperty(), audio.isAudioSystemMissing());
        VerticalBox section = VerticalBox.withSpacing(7);
        section.add(buildLabeledRow("Driver model", driverList));
        section.add(label);
        section.setChildHints(LayoutHints.defaults());
        ContentSwitcher devicesWidget = ContentSwitcher.create();
        devicesWidget.setContentFactory(audioSystem -> {
            Component row = createStatusRow(audioSystem);
            row.setStretch(true);
            return row;
        });
        bind(devicesWidget.valueProperty(), audio.audioSystemValue());
        section.add(devicesWidget);
        return section;
    }

    private void refreshAudioSection() {
        refreshAudioState();
    }

    private AudioSettings getAudioSettings() {
        return getSettings().getAudioSettings();
    }

    /**
     * The audio system adds its own controls into this 7-spaced column.
     */
    private Component createStatusRow(AudioSystem audioSystem) {
        VerticalBox row = VerticalBox.withSpacing(7);
        audioSystem.addControls(row);
        return row;
    }

    private Component buildRow(AudioSystem device) {
        Component label = device.createStatusLabel();
        Component checkbox = device.createStatusIndicator();
        HorizontalBox section = HorizontalBox.create();
        section.add(label);
        section.add(checkbox);
        // The label/indicator row is shown only while the device reports it has a status.
        bind(section.shownProperty(), device.hasStatus());
        return section;
    }

    private void onRefreshRequested(ValueChangeEvent ev) {
        refreshAudioState();
    }

    private void onAudioChanged(ValueChangeEvent ev) {
        refreshAudioState();
    }

    private void onDriverChanged(ValueChangeEvent ev) {
        refreshAudioState();
    }
}
