package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device slot of one note target (its binding): which device is shown, which devices are
 * selected and which clips the slot holds. Selections and clips are staged and published by
 * commitSelection and commit. Panels attach themselves with a callback and detach again.
 */
public class PluginDeviceSlot {

    /** The device the slot shows; listeners hear of every change with the new device. */
    public static final class DeviceProperty {
        private final List<EventHandler> listeners = new ArrayList<>();
        private TrackContainer value;

        public TrackContainer getValue() {
            return value;
        }

        public void setValue(final TrackContainer newValue) {
            if (newValue == value) {
                return;
            }
            value = newValue;
            for (final EventHandler listener : new ArrayList<>(listeners)) {
                listener.eventOccurred(newValue);
            }
        }

        public void addListener(final EventHandler listener) {
            listeners.add(listener);
        }

        public void removeListener(final EventHandler listener) {
            listeners.remove(listener);
        }
    }

    /**
     * Tells whether the slot's device chain is usable: state 1 while the slot is bound, 0 once it
     * is disposed. Attached listeners get valueChanged on every change.
     */
    public static final class ChangeSource {
        private final List<BooleanValue2> listeners = new ArrayList<>();
        private int state = 1;

        public int getState() {
            return state;
        }

        void setState(final int newState) {
            if (newState == state) {
                return;
            }
            state = newState;
            for (final BooleanValue2 listener : new ArrayList<>(listeners)) {
                listener.valueChanged(newState == 1);
            }
        }

        public void attach(final BooleanValue2 listener) {
            listeners.add(listener);
        }

        public void detach(final BooleanValue2 listener) {
            listeners.remove(listener);
        }
    }

    /** The committed selection, as an unmodifiable list of the selected devices. */
    public static final class SelectedItems {
        private List<TrackContainer> items = Collections.emptyList();

        public List<TrackContainer> getValue() {
            return items;
        }
    }

    /** A device dragged out of the slot; copy tells whether the drop copies or moves it. */
    public static final class DeviceItem implements Session {
        private final TrackContainer device;
        private final String name;
        private boolean copy;

        DeviceItem(final TrackContainer device, final String name) {
            this.device = device;
            this.name = name;
        }

        public TrackContainer getDevice() {
            return device;
        }

        @Override
        public String getName() {
            return name;
        }

        public boolean isCopy() {
            return copy;
        }

        @Override
        public void setCopy(final boolean copy) {
            this.copy = copy;
        }
    }

    private final MidiNoteTarget binding;
    private final DeviceProperty deviceProperty = new DeviceProperty();
    private final ChangeSource changeSource = new ChangeSource();
    private final SelectedItems selectedItems = new SelectedItems();
    private final List<TrackContainer> pendingSelection = new ArrayList<>();
    private final List<ClipModel> clips = new ArrayList<>();
    private final List<ClipModel> pendingClips = new ArrayList<>();
    private final Map<Object, Object> owners = new LinkedHashMap<>();
    private boolean disposed;

    public PluginDeviceSlot(final MidiNoteTarget binding) {
        assert Assertions3.check(binding != null);
        this.binding = binding;
    }

    public MidiNoteTarget getBinding() {
        return binding;
    }

    /** The note target the slot works for; the same as the binding. */
    public MidiNoteTarget getNoteTarget() {
        return binding;
    }

    /** The domain the note target lives in, which knows the edit target and selected device. */
    public DomainAware getHost() {
        return (DomainAware) binding.lookup(DomainAware.class);
    }

    public DeviceProperty getDeviceProperty() {
        return deviceProperty;
    }

    /** The device the track selector holds: the one the slot shows. */
    public DeviceProperty getTrackSelector() {
        return deviceProperty;
    }

    public ChangeSource getChangeSource() {
        return changeSource;
    }

    /** The name shown for a device: its first name, or its text form when it has none. */
    public String getNameFor(final TrackContainer device) {
        final String[] names = device.getNames();
        return names != null && names.length > 0 && names[0] != null ? names[0] : String.valueOf(device);
    }

    /** True when the device is the shown one or part of the committed selection. */
    public boolean contains(final TrackContainer device) {
        return device != null && (device == deviceProperty.getValue() || selectedItems.items.contains(device));
    }

    public SelectedItems selectedItems() {
        return selectedItems;
    }

    /** True when the device is part of the staged selection. */
    public boolean isSelected(final TrackContainer device) {
        return pendingSelection.contains(device);
    }

    /** Stages a selection of only this device; commitSelection publishes it. */
    public void selectOnly(final TrackContainer device) {
        pendingSelection.clear();
        pendingSelection.add(device);
    }

    /** Adds the device to the selection and publishes it at once. */
    public void addToSelection(final TrackContainer device) {
        if (!pendingSelection.contains(device)) {
            pendingSelection.add(device);
        }
        commitSelection();
    }

    /** Publishes the staged selection; the first selected device becomes the shown one. */
    public void commitSelection() {
        selectedItems.items = Collections.unmodifiableList(new ArrayList<>(pendingSelection));
        if (!pendingSelection.isEmpty()) {
            deviceProperty.setValue(pendingSelection.get(0));
        }
        notifyOwners();
    }

    /**
     * Removes the selected devices from the document and clears the selection; the shown device is
     * cleared as well when it was one of them.
     */
    public void deleteSelected() {
        final List<TrackContainer> doomed = new ArrayList<>(selectedItems.items);
        pendingSelection.clear();
        selectedItems.items = Collections.emptyList();
        if (doomed.contains(deviceProperty.getValue())) {
            deviceProperty.setValue(null);
        }
        for (final TrackContainer device : doomed) {
            if (device instanceof Group && !((Group) device).isDisposed()) {
                ((Group) device).onRemove();
                ((Group) device).destroy();
            }
        }
        notifyOwners();
    }

    /** A drag item for the device, or null when no device is given. */
    public Session itemFor(final TrackContainer device) {
        return device == null ? null : new DeviceItem(device, getNameFor(device));
    }

    /** True when the clip is held or staged. */
    public boolean contains(final ClipModel clip) {
        return clips.contains(clip) || pendingClips.contains(clip);
    }

    /** Stages the clip; commit adds it to the held clips. */
    public void add(final ClipModel clip) {
        if (!contains(clip)) {
            pendingClips.add(clip);
        }
    }

    public List<ClipModel> getClips() {
        return Collections.unmodifiableList(clips);
    }

    /** Moves the staged clips into the held ones and tells the attached owners. */
    public void commit() {
        if (pendingClips.isEmpty()) {
            return;
        }
        clips.addAll(pendingClips);
        pendingClips.clear();
        notifyOwners();
    }

    /** Attaches an owner (a panel) with its change callback; an owner attaches only once. */
    public void attach(final Object owner, final Object callback) {
        assert Assertions3.check(!owners.containsKey(owner));
        owners.put(owner, callback);
    }

    public void detach(final Object owner) {
        assert Assertions3.check(owners.containsKey(owner));
        owners.remove(owner);
    }

    /** Runs the callbacks of the attached owners that are runnable or event handlers. */
    private void notifyOwners() {
        for (final Iterator<Object> it = new ArrayList<>(owners.values()).iterator(); it.hasNext();) {
            final Object callback = it.next();
            if (callback instanceof Runnable) {
                ((Runnable) callback).run();
            } else if (callback instanceof EventHandler) {
                ((EventHandler) callback).eventOccurred(this);
            }
        }
    }

    /** Drops owners, selections and clips; the change source goes to state 0. */
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        owners.clear();
        pendingSelection.clear();
        selectedItems.items = Collections.emptyList();
        clips.clear();
        pendingClips.clear();
        deviceProperty.setValue(null);
        changeSource.setState(0);
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** The device selected in the slot, as the property that holds it. */
    public DeviceProperty selectedTrack() {
        return getDeviceProperty();
    }
}
