package com.drarovan.flt.document.core.master.device;

import unnamed.ItemHandle;

/**
 * An item waiting to be released into a project file, with the state it had before, to restore
 * once the release is done.
 */
class PendingItem {
    final ItemHandle handle;
    final Object savedState;

    PendingItem(final ItemHandle handle, final Object savedState) {
        this.handle = handle;
        this.savedState = savedState;
    }
}
