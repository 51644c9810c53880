/*
 * Keeps the MIDI device a widget edits and tells listeners when it changes. applyValue does the
 * swap: when the new device differs it stores it, registers the widget with it and runs onValueSet
 * if the type's device parameter is in STRONG storage mode, runs onValueChanged, fires the change
 * to the widget's listeners and then unbinds the old device in that same mode. Listeners live in
 * one static map shared by all instances and keyed by widget. addListener fills it lazily;
 * removeListener and dispose take the widget's entry out.
 */
package unnamed;

import com.drarovan.flt.prefs.MidiIoDevice;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class AbstractSyncWidget extends AbstractTimelineBase implements ValueOwner {
    protected MidiIoDevice value;
    /**
     * One ChangeSupport per widget that has listeners; null until the first addListener call on
     * any widget.
     */
    private static HashMap listenerMap;

    protected AbstractSyncWidget() {
    }

    /**
     * Stores the device with no equality check, registration, hooks or listener events, unlike
     * applyValue.
     */
    protected final void assignValue(MidiIoDevice device) {
        assert Assertions2.check(device != null);
        value = device;
    }

    @Override
    public void dispose() {
        assert Assertions2.check(!isActive());
        if (listenerMap != null) {
            // Drops this widget's listeners so the static map no longer holds a reference to it.
            listenerMap.remove(this);
        }
        super.dispose();
    }

    /** Ends the widget's set-up once its subclass has filled its content. */
    public void build() {
        finishCreation();
    }

    /** The root of the widget's tree: the content its set-up holds. */
    public Component getWidgetRoot() {
        return getContentComponent();
    }

    public SyncMidiOutPage asSyncPage() {
        // The cast to SyncMidiOutPage throws ClassCastException on any other subclass.
        return (SyncMidiOutPage) MidiOutWidgetType.INSTANCE.copy((com.drarovan.ramona.core.Context2) (SyncMidiOutPage) this);
    }

    public MidiOutWidgetType getType() {
        return MidiOutWidgetType.INSTANCE;
    }

    public com.drarovan.flt.prefs.MidiIoDevice getValue() {
        assert Assertions2.check(isOnUiThread());
        return value;
    }

    public void setValue(SettableValue newValue) {
        assert Assertions2.check(isOnUiThread());
        assert Assertions2.check(newValue instanceof MidiIoDevice);
        assert Assertions2.check(isOnUiThread());
        applyValue((MidiIoDevice) newValue);
    }

    protected void applyValue(MidiIoDevice device) {
        assert device != null;
        assert device instanceof MidiIoDevice;
        assert isOnUiThread();
        boolean strong = getType().getMidiIoDevice().getStorageMode() == StorageMode.STRONG;
        // An equal device is a no-op: no hooks run and no event fires.
        if (!device.equals(value)) {
            MidiIoDevice oldValue = value;
            value = device;
            if (device != null && strong) {
                device.register(getType().getMidiIoDevice(), this);
                onValueSet(device);
            }
            // onValueChanged gets the old device, since value already holds the new one.
            onValueChanged(oldValue);
            if (listenerMap != null) {
                ChangeSupport support = (ChangeSupport) listenerMap.get(this);
                if (support != null) {
                    support.fireValueChanged(new com.drarovan.ramona.core.Reference(this, getType().getMidiIoDevice()), device, oldValue);
                }
            }
            // The old device is unbound only after listeners have seen the change.
            if (oldValue != null && strong) {
                oldValue.unbind((AtomObserver) null, (com.drarovan.ramona.core.Group) null);
            }
        }
    }

    /** Subclass hook: the widget was just registered with its new device. */
    protected void onValueSet(MidiIoDevice device) {
        assert Assertions2.check(isOnUiThread());
    }

    protected void onValueChanged(MidiIoDevice device) {
        assert Assertions2.check(isOnUiThread());
    }

    public void addListener(EventListener listener) {
        assert Assertions2.check(listener != null);
        assert Assertions2.check(isOnUiThread());
        assert Assertions2.check(!isActive());
        if (listenerMap == null) {
            listenerMap = new HashMap();
        }
        ChangeSupport support = (ChangeSupport) listenerMap.get(this);
        if (support == null) {
            support = new ChangeSupport();
            listenerMap.put(this, support);
        }
        support.addListener(listener);
    }

    public void removeListener(EventListener listener) {
        assert Assertions2.check(listener != null);
        assert Assertions2.check(isOnUiThread());
        assert Assertions2.check(listenerMap != null);
        if (listenerMap != null) {
            ChangeSupport support = (ChangeSupport) listenerMap.get(this);
            if (support != null) {
                support.removeListener(listener);
                // An emptied support is removed so the map keeps only widgets that still have
                // listeners.
                if (support.getListenerCount() == 0) {
                    listenerMap.remove(this);
                }
            }
        }
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }
}
