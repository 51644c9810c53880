/*
 * Builds the synchronization preferences page from two sections: transport, with the sync method
 * chooser, an Ableton Link start/stop button and a MIDI input row, and MIDI outputs, with one
 * SyncMidiOutPage per output device plus a timecode rate selector. The Link and MIDI input rows
 * are shown only for their own sync method. Listeners on the offset, range and link parameters
 * push the current settings into the project document of the connected session, and each push does
 * nothing when no session is connected. create must call buildPage before finishCreation, and
 * reset removes the three parameter listeners that building added.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.prefs.DeviceSlotStore;
import com.drarovan.flt.prefs.MidiIoDevice;
import com.drarovan.flt.prefs.Preferences;
import com.drarovan.flt.prefs.SyncSettings;

public class SyncPreferencesPage extends AbstractSynchronizationPreferences {
    private SliderWidget midiInOffsetSlider;

    /**
     * Kept in fields so reset can remove the same listener objects that building added.
     */
    private final EventListener midiInListener = event -> onMidiInChanged((ValuePair3) event);
    private final EventHandler timecodeRateListener = event -> onTimecodeRateChanged((ValuePair3) event);
    private ValueSlider midiInSmoothnessSlider;

    private EventListener portListener = event -> onPortChanged((ValuePair3) event);
    /**
     * Shared by the method chooser, the Link button and the MIDI input controls row.
     */
    private static final WidgetId WIDGET_ID = new WidgetId(309L);
    private EventListener syncStateListener = event -> onSyncStateChanged((ValuePair3) event);

    public static SyncPreferencesPage create() {
        SyncPreferencesPage page = new SyncPreferencesPage();
        page.buildPage();
        // finishCreation runs after buildPage has set the content.
        page.finishCreation();
        assert Assertions3.isValid(page.getContentComponent());
        return page;
    }

    protected SyncPreferencesPage() {
    }

    /** The document view of the connected session, else of the project shown, whose controls the page follows. */
    protected AbstractDocumentView getTimeline() {
        final AbstractDocumentView connected = StudioApplication.getInstance().findConnectedSession();
        return connected != null ? connected : DocumentController.getActiveView();
    }

    /** The project document of the connected session. */
    protected ProjectDocument getEnvironment() {
        return getTimeline().getProjectDocument();
    }

    protected final void buildPage() {
        // The base layout and setup run before the sections are built and set as content.
        super.buildLayout();
        setup();
        // Both sections are built during buildPage, so the listeners they attach are live before
        // build runs.
        setContent(columnWithDividers(
                new Component[]{buildMethodSection(), buildMidiOutSection()}));
    }

    private Component buildMethodSection() {
        Preferences preferences = StudioApplication.getInstance().getPreferences();
        SyncSettings syncSettings = preferences.getSyncSettings();
        DeviceSlotStore deviceSlots = preferences.getDeviceSlotStore();

        LayoutBuilder column = LayoutBuilder.createColumn(3);
        LayoutBuilder row = LayoutBuilder.createRow(3);
        row.add(TextLabel.create(AppContext.text("preferences.synchronization.select_method")));
        row.setWeight(0.5f);
        row.finish();
        // The chooser edits the sync method parameter that the Link and MIDI input row bindings
        // read.
        ChoiceWidget methodChooser = ChoiceWidgets.create(syncSettings.getSyncMethodParam());
        methodChooser.setId(WIDGET_ID);
        methodChooser.setHandler(Handlers.DEFAULT_HANDLER);
        row.add(methodChooser);
        column.add(row);
        // Chooser row first, then the Link row, then the MIDI input row; the column follows these
        // calls.
        buildLinkSection(syncSettings, column);
        buildMidiInSection(syncSettings, deviceSlots, column, WIDGET_ID);


        return buildLabeledRow(AppContext.text("preferences.synchronization.transport"), column);
    }

    private void buildMidiInSection(SyncSettings syncSettings, DeviceSlotStore deviceSlots, LayoutBuilder column, WidgetId rowId) {
        LayoutBuilder row;
        row = LayoutBuilder.createRow(3);
        row.add(TextLabel.create(AppContext.text("preferences.synchronization.select_midi_input")));
        row.setWeight(0.5f);
        row.finish();

        MidiInputSelector inputSelector = MidiInputSelector.create(syncSettings.getInputMeter(), deviceSlots.getInputList());
        inputSelector.setId(new WidgetId(153L));
        inputSelector.setHandler(Handlers.DEFAULT_HANDLER);

        midiInOffsetSlider = SliderWidget.create(syncSettings.getOffsetParam());
        midiInOffsetSlider.setCentered(false);
        // Reads the mixer of the project document at build time, so a timeline must be reachable
        // when the page is built.
        midiInOffsetSlider.setValueSource(getEnvironment().getMixer().getPeaks());
        midiInOffsetSlider.setEditable(false);
        midiInOffsetSlider.setMinimum(-500.0d);
        midiInOffsetSlider.setMaximum(500.0d);
        midiInOffsetSlider.setStep(0.1d);
        midiInOffsetSlider.setFormatter(new MsFormatter());
        midiInOffsetSlider.setBinding(ChoiceBindings.none());
        midiInOffsetSlider.setHandler(Handlers.DEFAULT_HANDLER);
        midiInOffsetSlider.setTooltip(AppContext.text("preferences.synchronization.midi_in_clock_offset_ms"));

        // Offset changes re-push the clock settings; the listener is removed again in reset.
        syncSettings.getOffsetParam().addListener(midiInListener);

        midiInSmoothnessSlider = ValueSlider.create();
        midiInSmoothnessSlider.setMinimum(0.0d);
        midiInSmoothnessSlider.setMaximum(1.0d);
        midiInSmoothnessSlider.setEditable(false);
        midiInSmoothnessSlider.setEditable(false);
        midiInSmoothnessSlider.setTooltip(AppContext.text("preferences.synchronization.midi_in_smoothness"));
        midiInOffsetSlider.setBinding(ChoiceBindings.none());
        midiInSmoothnessSlider.setEnabled(false);
        // Reset puts the slider at 0.5, the middle of its 0 to 1 range.
        midiInSmoothnessSlider.setResetHandler(settings -> {
            midiInSmoothnessSlider.setValue(0.5d);
        });
        bind(midiInSmoothnessSlider.getWidget(), syncSettings.getRangeParam());
        BoundWidget smoothnessControl = BoundWidget.create(midiInSmoothnessSlider, 3);
        smoothnessControl.setTheme((ThemeMaterial) getTheme().getMaterial());
        // Padding comes from the timeline's remote controls page, another build-time need for a
        // reachable view.
        smoothnessControl.setPadding(getTimeline().getRemoteControlsPage().getWidget());
        smoothnessControl.setHandler(Handlers.DEFAULT_HANDLER);
        // Range changes also lead to bindTransportSource, through onPortChanged.
        syncSettings.getRangeParam().addListener(portListener);

        LayoutBuilder controls = LayoutBuilder.createRow(3);
        // The input selector gets weight 2.0; the sliders are added with no weight.
        controls.add(inputSelector, 2.0f);
        controls.add(midiInOffsetSlider);
        controls.add(smoothnessControl);

        controls.setId(rowId);
        row.add(controls);

        // Only shown while MIDI clock is the selected sync method
        bind(row.getSeparator(), new BooleanBinding(syncSettings.getSyncMethodParam(), com.drarovan.flt.prefs.SyncMode.MIDI_CLOCK_BEAT));
        column.add(row);
    }

    private void buildLinkSection(SyncSettings syncSettings, LayoutBuilder column) {
        LayoutBuilder row;
        row = LayoutBuilder.createRow(3);
        row.finish();
        row.setWeight(0.5f);

        ButtonWidget linkButton = ButtonWidget.create(AppContext.text("preferences.synchronization.use_ableton_link_start_stop_sync"), syncSettings.getLinkParam());
        linkButton.setId(WIDGET_ID);
        linkButton.setHandler(Handlers.DEFAULT_HANDLER);

        row.add(linkButton);
        // Toggling Link writes the package flag into the connected session; removed in reset.
        syncSettings.getLinkParam().addListener(syncStateListener);
        // Only shown while Ableton Link is the selected sync method
        bind(row.getSeparator(), new BooleanBinding(syncSettings.getSyncMethodParam(), com.drarovan.flt.prefs.SyncMode.ABLETON_LINK));
        column.add(row);
    }

    protected final Component buildMidiOutSection() {
        LayoutBuilder column;
        LayoutBuilder row;
        column = LayoutBuilder.createColumn(3);

        DeviceSlotStore deviceSlots = StudioApplication.getInstance().getPreferences().getDeviceSlotStore();

        ObjectBase outputCells = ObjectBase.create();
        outputCells.setColumns(3);
        // Each output device becomes its own SyncMidiOutPage with its own per-device preferences.
        outputCells.setFactory(device -> SyncMidiOutPage.create((MidiIoDevice) device));
        // The cells show the store's output devices, laid out in three columns.
        outputCells.setValue((Object) deviceSlots.getOutputDevices());
        column.add(outputCells);

        row = LayoutBuilder.createRow(3);
        row.add(TextLabel.create(AppContext.text("preferences.synchronization.select_timecode_rate")));
        row.setWeight(0.5f);
        row.finish();

        MidiInputSelector rateSelector = MidiInputSelector.create(deviceSlots.getTimecodeRateSource());
        rateSelector.setId(new WidgetId(85L));
        rateSelector.setHandler(Handlers.DEFAULT_HANDLER);
        // Rate changes run onTimecodeRateChanged, which reads the rate back from the store rather
        // than from the event.
        rateSelector.setBinding(timecodeRateListener);

        row.add(rateSelector);

        column.add(row);

        return buildLabeledRow(AppContext.text("preferences.synchronization.midi_outputs"), column);
    }

    @Override
    public void reset() {
        super.reset();
        // Looks SyncSettings up again from the application instead of keeping the instance the
        // listeners were added to.
        SyncSettings syncSettings = StudioApplication.getInstance().getPreferences().getSyncSettings();
        syncSettings.getOffsetParam().removeListener(midiInListener);
        syncSettings.getRangeParam().removeListener(portListener);
        syncSettings.getLinkParam().removeListener(syncStateListener);
    }

    /**
     * Copies the clock offset and clock source into the package section of the connected session's
     * document. Unlike getTimeline it has no active-view fallback, so with no connected session
     * nothing is written.
     */
    private void bindTransportSource() {
        StudioApplication app = StudioApplication.getInstance();
        AbstractDocumentView view = app.findConnectedSession();
        if (view == null) {
            return;
        }
        ProjectDocument document = view.getProjectDocument();
        SyncSettings syncSettings = app.getPreferences().getSyncSettings();
        PackageSection packageSection = document.getState().getPackageSection();
        packageSection.setMissingPackages(syncSettings.getClockOffset());
        packageSection.setPackageList(syncSettings.getClockSource());
    }

    /**
     * Writes the package flag into the connected session's document settings, or returns when none
     * is connected.
     */
    private void syncSettingsChanged() {
        StudioApplication app = StudioApplication.getInstance();
        AbstractDocumentView view = app.findConnectedSession();
        if (view == null) {
            return;
        }
        ProjectDocument document = view.getProjectDocument();
        SyncSettings syncSettings = app.getPreferences().getSyncSettings();
        document.getState().getSettings().setValue(syncSettings.getPackageFlag());
    }

    /**
     * Ignores the event and re-sends the flag as it stands in SyncSettings.
     */
    private void onSyncStateChanged(ValuePair3 event) {
        syncSettingsChanged();
    }

    private void onPortChanged(ValuePair3 event) {
        bindTransportSource();
    }

    /**
     * Static, as it reads only application state; the event value is not used.
     */
    private static void onTimecodeRateChanged(ValuePair3 event) {
        StudioApplication app = StudioApplication.getInstance();
        AbstractDocumentView view = app.findConnectedSession();
        if (view == null) {
            return;
        }
        ProjectDocument document = view.getProjectDocument();
        DeviceSlotStore deviceSlots = app.getPreferences().getDeviceSlotStore();
        // Writes the store's current timecode rate into the document's selection flags.
        document.getSelectionFlags().setFlag(deviceSlots.getTimecodeRate().getValue());
    }

    /**
     * Offset and range changes share this path; neither uses the event.
     */
    private void onMidiInChanged(ValuePair3 event) {
        bindTransportSource();
    }
}
