package com.drarovan.flt.widget.core.timeline;

import unnamed.ItemListObserver;
import unnamed.MessageList;

/**
 * Links the channel panel's editor widgets to the bank again whenever a channel is added to or
 * removed from the bank.
 */
class ChannelListObserver extends ItemListObserver {

    final ChannelSelectionPanel owner;

    ChannelListObserver(final ChannelSelectionPanel owner, final boolean reportExisting) {
        super(reportExisting);
        this.owner = owner;
    }

    @Override
    protected void insertedItem(final MessageList list, final Object item, final int index) {
        owner.refreshChannels();
    }

    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object item, final int index) {
        owner.refreshChannels();
    }
}
