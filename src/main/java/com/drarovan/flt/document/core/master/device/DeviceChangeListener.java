/*
 * Change adapter that, on any change event, invalidates its watcher's target without looking at
 * what the event contains.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.ChangeAdapter;
import com.drarovan.ramona.core.ChangeEvent;

class DeviceChangeListener extends ChangeAdapter {
    final ChangeWatcher owner;

    DeviceChangeListener(final ChangeWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onChange(final ChangeEvent event) {
        this.owner.target.invalidate();
    }
}
