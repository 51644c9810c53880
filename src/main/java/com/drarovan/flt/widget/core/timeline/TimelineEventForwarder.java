/*
 * Passes each incoming message batch on to its SplitTool by calling forwardEvent, without looking
 * at the list.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.MessageEventForwarder;
import unnamed.MessageList;

class TimelineEventForwarder extends MessageEventForwarder {
    final SplitTool owner;

    TimelineEventForwarder(final SplitTool owner) {
        this.owner = owner;
    }

    @Override
    protected void onEvent(final MessageList messageList) {
        this.owner.forwardEvent();
    }
}
