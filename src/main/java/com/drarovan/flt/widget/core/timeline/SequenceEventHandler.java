package com.drarovan.flt.widget.core.timeline;

import unnamed.EventHandler;

/**
 * Repaints a sequence widget when its events change.
 */
final class SequenceEventHandler implements EventHandler {
    final SequenceTimelineWidgetBase owner;

    SequenceEventHandler(SequenceTimelineWidgetBase owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(Object event) {
        this.owner.repaint();
    }
}
