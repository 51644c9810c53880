/*
 * Keeps the owner's observer attached to each item of a watched list. An inserted item gets
 * owner.observer added, a removed one has it taken off, and in both cases the owner's
 * itemsChanged() runs afterwards. Items are cast to PaintTarget, so any other kind of item throws
 * ClassCastException.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ItemListObserver;
import unnamed.MessageList;
import unnamed.PaintTarget;

class ItemListAdapter extends ItemListObserver {

    final ClipContext owner;

    ItemListAdapter(final ClipContext context) {
        super();
        this.owner = context;
    }

    protected void onInserted(final MessageList list, final PaintTarget target, final int index) {
        // The observer is attached before itemsChanged() runs, so the owner's refresh already sees
        // the new item observed.
        target.addObserver(this.owner.observer);
        this.owner.itemsChanged();
    }

    protected void onRemoved(final MessageList list, final PaintTarget target, final int index) {
        target.removeObserver(this.owner.observer);
        this.owner.itemsChanged();
    }

    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object o, final int index) {
        this.onRemoved(list, (PaintTarget) o, index);
    }

    @Override
    protected void insertedItem(final MessageList list, final Object o, final int index) {
        this.onInserted(list, (PaintTarget) o, index);
    }
}
