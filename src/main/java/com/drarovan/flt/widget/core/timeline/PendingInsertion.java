package com.drarovan.flt.widget.core.timeline;

import unnamed.EventListener;

/**
 * Lays a clip's timeline out again when the clip's content changes.
 */
class PendingInsertion implements EventListener {
    final AbstractClipTimelineWidget owner;

    PendingInsertion(final AbstractClipTimelineWidget owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(final Object event) {
        owner.refreshLayout();
    }
}
