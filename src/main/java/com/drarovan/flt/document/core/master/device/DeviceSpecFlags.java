package com.drarovan.flt.document.core.master.device;

/**
 * The state flags a device spec gives the devices made from it.
 */
public class DeviceSpecFlags {

    private int state;

    public DeviceSpecFlags(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean has(int flag) {
        return (state & flag) == flag;
    }
}
