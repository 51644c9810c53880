package com.drarovan.flt.document.core.master.device;

import unnamed.DeviceLocator;

/**
 * Finds a device inside a part of another device: the outer device, then the part by name, then
 * the device within it.
 */
public class NestedLocator implements DeviceLocator {

    private final DeviceLocator outer;
    private final String partName;
    private final DeviceLocator inner;

    public NestedLocator(DeviceLocator outer, String partName, DeviceLocator inner) {
        this.outer = outer;
        this.partName = partName;
        this.inner = inner;
    }

    @Override
    public ChainDevice resolve(Object chain) {
        final ChainDevice device = outer.resolve(chain);
        if (device == null) {
            return null;
        }
        return inner.resolve(device.getPart(partName));
    }
}
