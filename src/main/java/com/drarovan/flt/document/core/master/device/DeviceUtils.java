package com.drarovan.flt.document.core.master.device;

import unnamed.DeviceNodeFacet;

/**
 * Checks on the nodes of a device tree.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Fails when there is no node to work on. */
    public static DeviceNodeFacet checkDeviceNode(final DeviceNodeFacet node) {
        if (node == null) {
            throw new IllegalArgumentException("no device node");
        }
        return node;
    }
}
