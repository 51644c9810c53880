package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Transaction;
import java.util.List;

/**
 * The undoable deletion of devices of a container.
 */
class Font extends Transaction {
    private final DeviceContainer container;
    private final List items;

    Font(final DeviceContainer container, final List items) {
        this.container = container;
        this.items = items;
    }

    public DeviceContainer getContainer() {
        return container;
    }

    /** The devices the transaction deletes. */
    public List getItems() {
        return items;
    }
}
