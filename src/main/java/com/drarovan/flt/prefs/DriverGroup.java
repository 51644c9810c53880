package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * The controllers of the preferences: the MIDI port names and values available to them, and their
 * settings, whose drivers are rebuilt when the group changes.
 */
public class DriverGroup extends Group {

    private final List availableNames = new ArrayList();
    private final List availableValues = new ArrayList();
    private final List devices = new ArrayList();
    private boolean rebuildScheduled;
    private boolean updateScheduled;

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

    public List getDevices() {
        return new ArrayList(devices);
    }

    public void addDevice(ProfileDevice device) {
        devices.add(device);
        scheduleUpdate();
    }

    /** The position of the controller's settings in this group, or -1. */
    public int indexOf(Object device) {
        return devices.indexOf(device);
    }

    /** Adds settings made from the snapshot's driver definition at index. */
    public void addDeviceAt(unnamed.DeviceSnapshot snapshot, int index) {
        devices.add(index, ProfileDevice.create(snapshot.getSource(), index));
        scheduleUpdate();
    }

    /** Removes the controller's settings; with dispose set they are released too. */
    public void removeDevice(ProfileDevice device, boolean dispose) {
        devices.remove(device);
        if (dispose) {
            device.setClosing(true);
        }
        scheduleUpdate();
    }

    public void scheduleRebuild() {
        rebuildScheduled = true;
    }

    public void scheduleUpdate() {
        updateScheduled = true;
    }

    /** Whether a rebuild was asked for since the last call; clears the request. */
    public boolean takeRebuild() {
        final boolean scheduled = rebuildScheduled;
        rebuildScheduled = false;
        updateScheduled = false;
        return scheduled;
    }

    public boolean isUpdateScheduled() {
        return updateScheduled;
    }
}
