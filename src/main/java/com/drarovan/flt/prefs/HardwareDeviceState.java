package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncParamListener;
import unnamed.DeviceValue;

/**
 * The state of a hardware device selector: the hardware device it holds and the info of the
 * device it has selected. Setting a value raw stores it; applying it also tells the field's
 * listeners.
 */
public class HardwareDeviceState extends Group implements ModelObject {

    DeviceValue hardwareDevice;
    SelectedInfoRef selectedInfo;

    private final List<AsyncParamListener> hardwareListeners = new ArrayList<>();
    private final List<AsyncParamListener> selectedListeners = new ArrayList<>();

    public HardwareDeviceState() {
    }

    public DeviceValue getHardwareDevice() {
        return hardwareDevice;
    }

    public void setHardwareDevice(final DeviceValue value) {
        hardwareDevice = value;
    }

    public void applyHardwareDevice(final DeviceValue value) {
        if (value != hardwareDevice) {
            hardwareDevice = value;
            fire(hardwareListeners, value);
        }
    }

    /** Makes the listener the only one of the hardware device. */
    public void setHardwareListener(final AsyncParamListener listener) {
        hardwareListeners.clear();
        hardwareListeners.add(listener);
    }

    public void addHardwareListener(final AsyncParamListener listener) {
        hardwareListeners.add(listener);
    }

    public SelectedInfoRef getSelectedInfo() {
        return selectedInfo;
    }

    public void applySelectedInfo(final SelectedInfoRef info) {
        if (info != selectedInfo) {
            selectedInfo = info;
            fire(selectedListeners, info);
        }
    }

    /** Removes one registration of the listener. */
    public void removeSelectedListener(final AsyncParamListener listener) {
        selectedListeners.remove(listener);
    }

    /** Removes every registration of the listener. */
    public void clearSelectedListener(final AsyncParamListener listener) {
        while (selectedListeners.remove(listener)) {
        }
    }

    private static void fire(final List<AsyncParamListener> listeners, final Object value) {
        for (final AsyncParamListener l : new ArrayList<>(listeners))
            l.paramChanged(value);
    }
}
