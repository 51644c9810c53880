package com.drarovan.flt.document.core.master.device;

import unnamed.EventListener;
import unnamed.Presenter;

/**
 * Watches a device for changes and invalidates its presenter on each one; the listener is what
 * gets added to the device.
 */
class ChangeWatcher {
    final Presenter target;
    final EventListener listener = new DeviceChangeListener(this);

    ChangeWatcher(final Presenter target) {
        this.target = target;
    }
}
