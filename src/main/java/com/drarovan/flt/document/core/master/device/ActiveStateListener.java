package com.drarovan.flt.document.core.master.device;

import unnamed.BooleanValue2;

/**
 * Follows whether the chain device of a plug-in device is active: the plug-in loads when it becomes active and
 * unloads when it stops being so.
 */
class ActiveStateListener implements BooleanValue2 {
    private final AbstractPluginDevice device;

    ActiveStateListener(final AbstractPluginDevice device) {
        this.device = device;
    }

    public AbstractPluginDevice getDevice() {
        return device;
    }

    @Override
    public void valueChanged(final boolean value) {
        if (value) {
            device.retryActivation();
        } else {
            device.deactivatePlugin();
        }
    }
}
