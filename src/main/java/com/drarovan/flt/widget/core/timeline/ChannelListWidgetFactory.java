package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractSlotContainer;
import unnamed.EditorItemFactory;

/**
 * The channel list of a slot container, with editors made by an editor item factory.
 */
public class ChannelListWidgetFactory extends ChannelListWidgetBase {

    protected ChannelListWidgetFactory() {
    }

    public static ChannelListWidgetFactory create(final AbstractSlotContainer container, final EditorItemFactory factory,
        final boolean withHeader) {
        final ChannelListWidgetFactory widget = new ChannelListWidgetFactory();
        widget.init(container, factory, withHeader);
        return widget;
    }
}
