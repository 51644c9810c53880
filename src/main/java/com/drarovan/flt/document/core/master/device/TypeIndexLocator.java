/*
 * Resolves a device in a MasterDeviceChain by its zero-based place among the ChainDevices of a
 * matching type; any other chain, or too few matches, yields null.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.device.DeviceType;

import unnamed.DeviceLocator;

/**
 * Finds the device that is the n-th device of a type in a chain.
 */
public class TypeIndexLocator implements DeviceLocator {

    private final DeviceType type;
    private final int index;

    public TypeIndexLocator(DeviceType type, int index) {
        this.type = type;
        this.index = index;
    }

    @Override
    public ChainDevice resolve(Object chain) {
        if (!(chain instanceof MasterDeviceChain)) {
            return null;
        }
        // count rises only on matches: for index 1 and devices A (match), B (no match), C (match),
        // A makes count 1, B is skipped, and C is returned.
        int count = 0;
        for (Object device : ((MasterDeviceChain) chain).getDevices()) {
            if (device instanceof ChainDevice && ((ChainDevice) device).getDeviceType().matches(type)) {
                if (count == index) {
                    return (ChainDevice) device;
                }
                ++count;
            }
        }
        return null;
    }
}
