/*
 * Runnable that sets the wrapped value back to its default value, reading that default at the
 * moment it runs.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ResettableValue;

final class ResetRunnable implements Runnable {
    final ResettableValue owner;

    ResetRunnable(ResettableValue handle) {
        this.owner = handle;
    }

    @Override
    public void run() {
        this.owner.setValue(this.owner.getDefaultValue());
    }
}
