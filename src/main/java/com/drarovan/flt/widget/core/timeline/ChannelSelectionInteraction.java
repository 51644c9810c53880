package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractDragInteraction;
import unnamed.InputModifiers;

/**
 * A press and drag on the channel panel: when it ends, the panel links its editor widgets to the
 * bank again, so they show the channels selected during the drag.
 */
class ChannelSelectionInteraction extends AbstractDragInteraction {

    final ChannelSelectionPanel panel;

    ChannelSelectionInteraction(final ChannelSelectionPanel panel) {
        this.panel = panel;
    }

    @Override
    protected void onRelease(final InputModifiers modifiers) {
        super.onRelease(modifiers);
        panel.refreshChannels();
    }
}
