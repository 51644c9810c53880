package com.drarovan.flt.document.core.master.device;

/**
 * A snapshot of the state of a device in a chain.
 */
public class DeviceStateSnapshot extends StateSnapshot {

    protected DeviceStateSnapshot() {
    }

    public static DeviceStateSnapshot create() {
        return new DeviceStateSnapshot();
    }
}
