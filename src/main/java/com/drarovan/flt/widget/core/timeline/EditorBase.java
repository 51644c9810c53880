package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractSlotContainer;
import unnamed.ChannelTimelineListener;
import unnamed.Component;

/**
 * An editor of the note channels of a slot container. It listens to the container's note
 * settings through the listener that createListener makes.
 */
public abstract class EditorBase extends unnamed.AbstractTimelineBase {
    private AbstractSlotContainer slotContainer;
    private ChannelTimelineListener listener;

    protected EditorBase() {
    }

    public AbstractSlotContainer getSlotContainer() {
        return slotContainer;
    }

    protected void setSlotContainer(final AbstractSlotContainer container) {
        if (slotContainer != null && listener != null)
            slotContainer.getNoteSettings().removeListener(listener);
        slotContainer = container;
        if (listener == null)
            listener = createListener();
        if (container != null)
            container.getNoteSettings().addListener(listener);
    }

    public abstract ChannelTimelineListener createListener();
}
