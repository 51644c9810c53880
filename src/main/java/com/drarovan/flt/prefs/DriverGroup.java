package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * The group the controllers' settings are attached to (the preferences' device slot store): the
 * MIDI port names and values available to them, their order, and the rebuild and update of their
 * drivers when the group changes.
 */
public abstract class DriverGroup extends Group {

    private final List availableNames = new ArrayList();
    private final List availableValues = new ArrayList();

    public List getAvailableNames() {
        return new ArrayList(availableNames);
    }

    public List getAvailableValues() {
        return new ArrayList(availableValues);
    }

    /** Replaces the port names and values available. */
    public void setAvailable(List names, List values) {
        availableNames.clear();
        availableNames.addAll(names);
        availableValues.clear();
        availableValues.addAll(values);
        scheduleRebuild();
    }

    /** The position of the controller's settings in this group, or -1. */
    public abstract int indexOf(Object device);

    /** Adds settings made from the snapshot's driver definition at index. */
    public abstract void addDeviceAt(unnamed.DeviceSnapshot snapshot, int index);

    /** Removes the controller's settings; with dispose set they are released too. */
    public abstract void removeDevice(ProfileDevice device, boolean dispose);

    /** Rebuilds the group's slots once the current work is done. */
    abstract void scheduleRebuild();

    /** Updates the device service once the current work is done. */
    protected abstract void scheduleUpdate();
}
