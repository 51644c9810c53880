package com.drarovan.flt.widget.core.timeline;

import unnamed.ChannelTimelineListener;

/**
 * Repaints a channel list whenever the note settings it shows change.
 */
class ChannelTimelinePainter implements ChannelTimelineListener {
    private final ChannelListWidgetBase owner;

    ChannelTimelinePainter(final ChannelListWidgetBase owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(final Object event) {
        owner.repaint();
    }
}
