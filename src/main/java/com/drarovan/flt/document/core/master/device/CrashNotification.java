package com.drarovan.flt.document.core.master.device;

import unnamed.Asserts;

/**
 * Tells the user that the plug-in of a device crashed.
 */
public class CrashNotification {
    private AbstractPluginDevice device;

    public CrashNotification(final AbstractPluginDevice device) {
        this.device = device;
    }

    public AbstractPluginDevice getDevice() {
        return device;
    }

    public void show() {
        Asserts.LOG.warn("The plug-in of " + device.getDisplayName() + " crashed");
    }
}
