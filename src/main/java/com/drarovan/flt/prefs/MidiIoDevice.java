package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

import unnamed.AtomObserver;
import unnamed.Parameter3;
import unnamed.SettableValue;

/**
 * A MIDI input or output device of the preferences, by name. Widgets that hold it strongly
 * register with it and are let go again by unbind.
 */
public class MidiIoDevice extends Group implements SettableValue {
    private final String deviceName;
    private final List<Object[]> holders = new ArrayList<>();

    public MidiIoDevice(final String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /** The device itself is the value a widget holds. */
    @Override
    public Object getValue() {
        return this;
    }

    /** Records that the holder keeps this device through the relation. */
    public void register(final Parameter3 relation, final Object holder) {
        holders.add(new Object[] {relation, holder});
    }

    /** Lets go of the holders kept through the relation to the target; null matches any. */
    public void unbind(final AtomObserver relation, final Group target) {
        holders.removeIf(h -> (relation == null || h[0] == relation) && (target == null || h[1] == target));
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof MidiIoDevice && ((MidiIoDevice) o).deviceName.equals(deviceName);
    }

    @Override
    public int hashCode() {
        return deviceName.hashCode();
    }

    @Override
    public String toString() {
        return deviceName;
    }
}
