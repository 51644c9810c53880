/*
 * Builds one row of sync controls for a single MIDI output device: a label, Clock, Start/Stop, SPP
 * and MTC toggles and an output offset slider. Each control is bound to that device's
 * SyncPreferences, fetched or created in the device slot store. The Start/Stop toggle, SPP toggle
 * and slider take their enabled state from the clock parameter, so they follow the Clock toggle.
 * create runs initialize, which fills the content, and then build; the clock, start/stop and MTC
 * toggles are exposed so MidiOutWidgetType can read, set and listen to them.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.prefs.MidiIoDevice;
import com.drarovan.flt.prefs.SyncPreferences;

public class SyncMidiOutPage extends AbstractSyncWidget {

    private SyncPreferences syncPrefs;
    private ControlPainter clockToggle;
    private ControlPainter startStopToggle;
    private ControlPainter mtcToggle;
    private ControlPainter sppToggle;
    private SliderWidget midiOutOffsetSlider;

    public static SyncMidiOutPage create(MidiIoDevice device) {
        SyncMidiOutPage page = new SyncMidiOutPage();
        // initialize must come first: it assigns the device and sets the content that build then
        // finishes.
        page.initialize(device);
        page.build();
        assert Assertions3.isValid(page.getWidgetRoot());
        return page;
    }

    /**
     * A page made only through this constructor has no device and null toggles.
     */
    protected SyncMidiOutPage() {
    }

    /** The toggles of the page, as its widget type reads them. */
    public ControlPainter getClockToggle() {
        return clockToggle;
    }

    public ControlPainter getStartStopToggle() {
        return startStopToggle;
    }

    public ControlPainter getMtcToggle() {
        return mtcToggle;
    }

    /** The listeners hear each switch of the toggle. */
    public void addClockListener(EventListener listener) {
        // Needs the toggle to exist, so call only after initialize or setClockToggle.
        clockToggle.selectedProperty().addListener(listener);
    }

    public void removeClockListener(EventListener listener) {
        clockToggle.selectedProperty().removeListener(listener);
    }

    public void addStartStopListener(EventListener listener) {
        startStopToggle.selectedProperty().addListener(listener);
    }

    public void removeStartStopListener(EventListener listener) {
        startStopToggle.selectedProperty().removeListener(listener);
    }

    public void addMtcListener(EventListener listener) {
        mtcToggle.selectedProperty().addListener(listener);
    }

    public void removeMtcListener(EventListener listener) {
        mtcToggle.selectedProperty().removeListener(listener);
    }

    protected final void initialize(MidiIoDevice device) {
        // initWidget runs before assignValue, whose assertion rejects a null device.
        super.initWidget();
        assignValue(device);
        // Preferences are per device, so each page edits only its own device's settings.
        syncPrefs = StudioApplication.getInstance().getPreferences().getDeviceSlotStore().getOrCreateParam(device);

        LayoutBuilder row = LayoutBuilder.createRow(3);

        LabelBuilder label = LabelBuilder.of(LabelTheme.defaults());
        label.setAlignment(Alignment.RIGHT);
        label.setId(Spacing.defaults());
        row.add(label);
        row.setWeight(0.5f);
        row.finish();

        // Shared by the Clock, SPP and MTC toggles
        WidgetId toggleId = new WidgetId(49L);

        clockToggle = ControlPainter.create("Clock");
        bind(clockToggle.getWidget(), syncPrefs.getClockParam());
        clockToggle.setTooltip(AppContext.text("preferences.synchronization.enable_midi_clock"));
        clockToggle.setId(toggleId);
        clockToggle.setHandler(Handlers.DEFAULT_HANDLER);

        startStopToggle = ControlPainter.create("Start/Stop");
        bind(startStopToggle.getWidget(), syncPrefs.getStartStopParam());
        startStopToggle.setTooltip(AppContext.text("preferences.synchronization.enable_midi_clock_start_stop"));
        // Start/Stop gets its own id, unlike the three toggles that share toggleId.
        startStopToggle.setId(new WidgetId(63L));
        startStopToggle.setHandler(Handlers.DEFAULT_HANDLER);

        // Start/Stop can only be switched while the clock parameter is on.
        bind(startStopToggle.getEnabledState(), syncPrefs.getClockParam());

        midiOutOffsetSlider = SliderWidget.create(syncPrefs.getOffsetParam());
        midiOutOffsetSlider.setCentered(false);
        midiOutOffsetSlider.setEditable(false);
        // Range -500 to 500 in steps of 0.1 gives 10,001 positions, shown through MsFormatter.
        midiOutOffsetSlider.setMinimum(-500.0d);
        midiOutOffsetSlider.setMaximum(500.0d);
        midiOutOffsetSlider.setStep(0.1d);
        midiOutOffsetSlider.setFormatter(new MsFormatter());
        midiOutOffsetSlider.setHandler(Handlers.DEFAULT_HANDLER);
        bind(midiOutOffsetSlider.getEnabledState(), syncPrefs.getClockParam());
        midiOutOffsetSlider.setTooltip(AppContext.text("preferences.synchronization.midi_out_clock_offset_ms"));
        midiOutOffsetSlider.setId(new WidgetId(85L));

        // SPP has no getter or listener methods, so the widget type cannot reach it.
        sppToggle = ControlPainter.create("SPP");
        bind(sppToggle.getWidget(), syncPrefs.getSppParam());
        sppToggle.setTooltip(AppContext.text("preferences.synchronization.enable_song_position_pointer"));
        sppToggle.setId(toggleId);
        sppToggle.setHandler(Handlers.DEFAULT_HANDLER);
        bind(sppToggle.getEnabledState(), syncPrefs.getClockParam());

        // MTC has no enabled binding, so it stays usable with the clock off.
        mtcToggle = ControlPainter.create("MTC");
        bind(mtcToggle.getWidget(), syncPrefs.getMtcParam());
        mtcToggle.setTooltip(AppContext.text("preferences.synchronization.enable_midi_timecode"));
        mtcToggle.setId(toggleId);
        mtcToggle.setHandler(Handlers.DEFAULT_HANDLER);

        // Placement order here, not creation order, decides the sequence in the row.
        row.add(clockToggle);
        row.add(startStopToggle);
        row.add(sppToggle);
        row.add(mtcToggle);
        row.add(midiOutOffsetSlider);

        setContent(row);
    }

    /** Takes the toggle that switches the MIDI clock, as the page's type sets it. */
    public void setClockToggle(ContentWidget toggle) {
        // A toggle that is not a ControlPainter throws ClassCastException.
        clockToggle = (ControlPainter) toggle;
    }

    /** Takes the toggle that switches sending MIDI start and stop, as the page's type sets it. */
    public void setStartStopToggle(ControlPainter toggle) {
        startStopToggle = toggle;
    }

    /** Takes the toggle that switches sending MIDI time code, as the page's type sets it. */
    public void setMtcToggle(ContentWidget toggle) {
        mtcToggle = (ControlPainter) toggle;
    }
}
