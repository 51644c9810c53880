/*
 * Forwards list changes to the owning clip lane widget. An insertion and an imminent removal both
 * call itemsChanged. The removal call arrives before the item leaves the list.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.MessageList;
import unnamed.SelectionChangeListener;

class ListChangeRelay extends SelectionChangeListener {

    final ClipLaneWidget owner;

    ListChangeRelay(final ClipLaneWidget owner) {
        this.owner = owner;
    }

    @Override
    protected void insertedItem(final MessageList messageList, final Object o, final int idx) {
        owner.itemsChanged();
    }

    @Override
    protected void aboutToRemoveItem(final MessageList messageList, final Object o, final int idx) {
        owner.itemsChanged();
    }
}
