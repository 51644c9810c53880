package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractDragInteraction;
import unnamed.GestureEndEvent;
import unnamed.HitTester;
import unnamed.InputModifiers;

/**
 * A press and drag on the channel panel: let go over a channel's row, it clicks the row (its
 * channel is chosen and its notes selected); when it ends, the panel links its editor widgets to
 * the bank again, so they show the channels selected during the drag.
 */
class ChannelSelectionInteraction extends AbstractDragInteraction {

    final ChannelSelectionPanel panel;

    ChannelSelectionInteraction(final ChannelSelectionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onGestureEnd(final GestureEndEvent event) {
        final NoteEditorWidget row = HitTester.findAt(panel, event.getX(), event.getY(), NoteEditorWidget.class);
        if (row != null && !event.wasCancelled()) {
            row.click(HitTester.toContainerX(panel, event.getX(), row), HitTester.toLocalY(panel, event.getY(), row), event);
        }
        super.onGestureEnd(event);
    }

    @Override
    protected void onRelease(final InputModifiers modifiers) {
        super.onRelease(modifiers);
        panel.refreshChannels();
    }
}
