/*
 * Forwards change notifications to a sequence timeline widget: every batch of messages makes the
 * owner refresh its layout, whatever the messages contain.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractMessageHandler;
import unnamed.MessageList;

class TimelineEventForwarder2 extends AbstractMessageHandler {

    final SequenceTimelineWidgetBase owner;

    TimelineEventForwarder2(SequenceTimelineWidgetBase owner) {
        this.owner = owner;
    }

    @Override
    protected void onMessages(MessageList messages) {
        owner.refreshLayout();
    }
}
