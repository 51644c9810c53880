/*
 * Selection-change listener that repaints its owning widget whenever an item is inserted or is
 * about to be removed. The list, the item and the index are all ignored.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.MessageList;
import unnamed.SelectionChangeListener;

class ItemListener extends SelectionChangeListener {
    final AbstractTimelineWidget4 owner;

    ItemListener(AbstractTimelineWidget4 handle) {
        this.owner = handle;
    }

    @Override
    protected void insertedItem(MessageList messageList, Object obj, int i) {
        this.owner.repaint();
    }

    @Override
    protected void aboutToRemoveItem(MessageList messageList, Object obj, int i) {
        this.owner.repaint();
    }
}
