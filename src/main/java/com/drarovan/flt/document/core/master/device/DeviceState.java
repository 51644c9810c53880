package com.drarovan.flt.document.core.master.device;

/**
 * The state a device keeps while it runs: whether it is active.
 */
public class DeviceState {

    private boolean active;

    protected DeviceState() {
    }

    public static DeviceState create() {
        return new DeviceState();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
