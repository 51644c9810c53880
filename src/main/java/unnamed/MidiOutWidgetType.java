/*
 * Describes the SyncMidiOutPage widget kind through a single shared instance: it creates pages,
 * lazily builds the midi_io_device parameter and routes property access by numeric id. Each read,
 * write and listener method switches on the id, handles the ids it knows on the page and passes
 * every other id to the superclass. Id 9363 is the device, the id getMidiIoDevice builds the
 * parameter with; 7598, 7605 and 7661 are the clock, start/stop and MTC toggles. The three write
 * methods differ in depth: writeProperty sets the field raw, writeStateProperty goes through the
 * page's setters and setValue, and writeValueProperty calls applyValue.
 */
package unnamed;

import com.drarovan.flt.prefs.MidiIoDevice;
import com.drarovan.flt.prefs.MidiIoDeviceSerializer;

import java.util.List;

public class MidiOutWidgetType extends WidgetType {
    public static final MidiOutWidgetType INSTANCE = new MidiOutWidgetType();
    /**
     * Built on the first getMidiIoDevice call and reused after that; null before it.
     */
    private static Parameter3 midiIoDevice = null;

    private MidiOutWidgetType() {
        super("float_synchronization_preferences_midi_out_widget", 3212);
    }

    @Override
    public void initialize() {
        setup(BASE_TYPE);
    }

    @Override
    protected void populate(List list) {
        super.populate(list);
        // Adds the device parameter after the parameters the superclass puts in the list.
        populate(getMidiIoDevice(), list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getWidgetClass() {
        return SyncMidiOutPage.class;
    }

    @Override
    protected SyncMidiOutPage createWidget() {
        // Returns a bare page: no device is assigned and its toggles stay null until initialize
        // runs.
        return new SyncMidiOutPage();
    }

    @Override
    public String getResourcePath() {
        return "preferences";
    }

    public Parameter3 getMidiIoDevice() {
        if (midiIoDevice == null) {
            midiIoDevice = new Parameter3("midi_io_device", 9363, INSTANCE, MidiIoDeviceSerializer.INSTANCE, StorageMode.SHARED, "midi_io_device", false, 394);
            // Marks the parameter with the not_engine flag set to TRUE before any caller gets it.
            midiIoDevice.setFlag("not_engine", Boolean.TRUE);
        }
        assert Assertions2.check(midiIoDevice != null);
        return midiIoDevice;
    }

    // Writes the field directly, without notifying listeners
    @Override
    protected void writeProperty(SyncMidiOutPage page, int propertyId, com.drarovan.ramona.core.Group propertyValue) {
        assert Assertions2.check(page != null);
        assert Assertions2.check(propertyId != 0);
        switch (propertyId) {
            case 9363:
                // Skips applyValue, so no equality check, registration or hooks happen either.
                page.value = (MidiIoDevice) propertyValue;
                break;
            default:
                super.writeProperty(page, propertyId, propertyValue);
                break;
        }
    }

    @Override
    public com.drarovan.ramona.core.Group readProperty(SyncMidiOutPage page, int propertyId) {
        assert Assertions2.check(page != null);
        assert Assertions2.check(propertyId != 0);
        switch (propertyId) {
            case 7598:
                // Toggles are read through their getters; the device through getValue, which
                // asserts the UI thread.
                return page.getClockToggle();
            case 7605:
                return page.getStartStopToggle();
            case 7661:
                return page.getMtcToggle();
            case 9363:
                return page.getValue();
            default:
                return super.readProperty(page, propertyId);
        }
    }

    @Override
    public void writeStateProperty(SyncMidiOutPage page, int propertyId, com.drarovan.ramona.core.Group propertyValue) {
        assert Assertions2.check(page != null);
        assert Assertions2.check(propertyId != 0);
        switch (propertyId) {
            case 7598:
                // Casts to ContentWidget, then setClockToggle casts to ControlPainter; any other
                // type throws ClassCastException.
                page.setClockToggle((ContentWidget) (Component) propertyValue);
                return;
            case 7605:
                page.setStartStopToggle((ControlPainter) propertyValue);
                return;
            case 7661:
                page.setMtcToggle((ContentWidget) (Component) propertyValue);
                return;
            case 9363:
                // setValue asserts the UI thread and the type before calling applyValue, so
                // listeners hear the change.
                page.setValue((SettableValue) (MidiIoDevice) propertyValue);
                return;
            default:
                super.writeStateProperty(page, propertyId, propertyValue);
                return;
        }
    }

    @Override
    public void writeValueProperty(SyncMidiOutPage page, int propertyId, com.drarovan.ramona.core.Group propertyValue) {
        assert Assertions2.check(page != null);
        assert Assertions2.check(propertyId != 0);
        switch (propertyId) {
            case 9363:
                // Calls applyValue directly, skipping setValue's checks but still firing change
                // events.
                page.applyValue((MidiIoDevice) propertyValue);
                return;
            default:
                super.writeValueProperty(page, propertyId, propertyValue);
                return;
        }
    }

    @Override
    protected void addPropertyListener(SyncMidiOutPage page, int propertyId, EventListener listener) {
        assert Assertions2.check(page != null);
        assert Assertions2.check(propertyId != 0);
        switch (propertyId) {
            case 7598:
                page.addClockListener(listener);
                return;
            case 7605:
                page.addStartStopListener(listener);
                return;
            case 7661:
                page.addMtcListener(listener);
                return;
            case 9363:
                // The device id goes to the page's own listener map; toggle ids attach to each
                // toggle's selected property.
                page.addListener(listener);
                return;
            default:
                super.addPropertyListener(page, propertyId, listener);
                return;
        }
    }

    @Override
    protected void removePropertyListener(SyncMidiOutPage page, int propertyId, EventListener listener) {
        assert Assertions2.check(page != null);
        assert Assertions2.check(propertyId != 0);
        switch (propertyId) {
            case 7598:
                page.removeClockListener(listener);
                return;
            case 7605:
                page.removeStartStopListener(listener);
                return;
            case 7661:
                page.removeMtcListener(listener);
                return;
            case 9363:
                page.removeListener(listener);
                return;
            default:
                super.removePropertyListener(page, propertyId, listener);
                return;
        }
    }
}
