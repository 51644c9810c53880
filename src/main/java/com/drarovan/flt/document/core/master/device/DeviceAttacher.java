package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;

/**
 * Attaches devices to device chains.
 */
public final class DeviceAttacher {

    private DeviceAttacher() {
    }

    /**
     * Attaches the node to the chain as one of its devices; the chain is the group that holds
     * them (a device group, chain, chain device or container).
     */
    public static void attach(final Object node, final Group chain) {
        if (node instanceof Group) {
            ((Group) node).attach(chain, chain);
        }
    }
}
