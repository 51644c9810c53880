/*
 * Builds a two-level list of channel editors. The outer list's items are bound to the container's
 * channel sets, and each set becomes an inner list holding one row per channel item. Each row is
 * an editor made by createChannelEditor, which subclasses may override to change the row
 * component. A row's enabled state is bound to a source that combines the set's channel-mode
 * filter with a lookup of the row's channel among the selected-channel model's owner items. init,
 * or bind, which forwards to it, must run before the widget is shown.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.ObjectCollection;

import unnamed.AbstractObjectBase;
import unnamed.AbstractSlotContainer;
import unnamed.Assertions2;
import unnamed.ChannelEditorFactory;
import unnamed.ChannelFilter;
import unnamed.ChannelLookup;
import unnamed.ChannelFilterMode;
import unnamed.ChannelSet;
import unnamed.ChannelSource;
import unnamed.ChannelTimelineListener;
import unnamed.Component;
import unnamed.IndexedValue2;
import unnamed.NoteChannel;
import unnamed.Paintable;
import unnamed.ParameterNode;

public abstract class ChannelListWidgetBase extends EditorBase {
    protected ChannelListWidgetBase() {
    }

    protected final void init(final AbstractSlotContainer container, final ChannelEditorFactory factory, final boolean withHeader) {
        // Base initialisation comes first so the slot container and the content are set on an
        // initialised widget.
        super.initialize();
        this.setSlotContainer(container);
        final AbstractObjectBase list = AbstractObjectBase.create();
        list.setSpacing(1);
        // The item factory runs once per channel set the outer list receives, so every set gets
        // its own inner row list.
        list.setItemFactory((item) -> {
                    return createChannelList(factory, (ChannelSet) item);
        });
        // A binding rather than a one-off copy, so adding or removing a channel set in the
        // container adds or drops its row list.
        list.bind(list.itemsProperty(), container.channelSets());
        this.setContent((Paintable) list);
    }

    protected Component createChannelEditor(final ParameterNode node, final ChannelEditorFactory factory) {
        return factory.createEditor(node);
    }

    @Override
    public ChannelTimelineListener createListener() {
        return new ChannelTimelinePainter(this);
    }

    private Component createChannelList(final ChannelEditorFactory factory, final ChannelSet channels) {
        // Inner lists use spacing 0, while the outer list uses 1, so gaps appear between channel
        // sets but not between their rows.
        final AbstractObjectBase list = AbstractObjectBase.create();
        list.setModule(Assertions2.get());
        list.setSpacing(0);
        list.setItemFactory((item) -> {
                    return createChannelRow(channels, factory, (ParameterNode) item);
        });
        // Items are given with setItems, not bound as the outer list's are.
        list.setItems(channels.getChannelItems());
        return list;
    }

    // Editors stay enabled only for channels in use, unless isolated channel mode is active.
    private Component createChannelRow(final ChannelSet channels, final ChannelEditorFactory factory, final ParameterNode node) {
        final IndexedValue2 model = channels.getNoteEditor().getSelectedChannel();
        final NoteChannel channel = channels.getChannel(node.getIndex());
        final Component editor = this.createChannelEditor(node, factory);
        // The predicate is true for every mode except SELECTED_CHANNELS_ISOLATED.
        final ChannelFilter filter = new ChannelFilter(channels.channelModeProperty(), (o) -> {
            return o != ChannelFilterMode.SELECTED_CHANNELS_ISOLATED;
        });
        final ObjectCollection usage = model.getOwner().getItems();
        // The lookup pairs the items of the selected-channel model's owner with this row's
        // channel, found by the node's index.
        final ChannelLookup lookup = new ChannelLookup(usage, channel);
        final ChannelSource source = new ChannelSource(filter, lookup);
        // The binding is made on this widget, so it belongs to the list widget rather than to the
        // row editor.
        this.bind(editor.enabledProperty(), source);
        return editor;
    }

    /** The lanes' name for init: lists the container's channels, each with an editor from the factory. */
    protected final void bind(final AbstractSlotContainer container, final ChannelEditorFactory factory, final boolean withHeader) {
        init(container, factory, withHeader);
    }
}
