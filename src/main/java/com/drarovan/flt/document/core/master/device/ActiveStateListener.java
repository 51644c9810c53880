package com.drarovan.flt.document.core.master.device;

import unnamed.BooleanValue2;

/**
 * Follows whether a plug-in device is active.
 */
class ActiveStateListener implements BooleanValue2 {
    private final AbstractPluginDevice device;

    ActiveStateListener(final AbstractPluginDevice device) {
        this.device = device;
    }

    public AbstractPluginDevice getDevice() {
        return device;
    }
}
