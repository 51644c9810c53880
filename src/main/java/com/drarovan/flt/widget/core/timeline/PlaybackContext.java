package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/**
 * Type of the playback position widgets.
 */
public class PlaybackContext extends CellWidget implements unnamed.TimelineContext {

    public static final PlaybackContext INSTANCE = new PlaybackContext("playback_context", 0);

    protected PlaybackContext(String name, int id) {
        super(name, id);
    }

    // Key, by name, of the property that references name.
    public Object getEventKey() {
        return "playback_position";
    }

    /** A widget type's context lies below the root context that all timeline widgets share. */
    @Override
    public unnamed.TimelineContext getParent() {
        return unnamed.TimelineContext.INSTANCE;
    }

    /** The edit session, ranges, group and peer are those of the enclosing context. */
    @Override
    public unnamed.EditSession getEditSession() {
        return getParent().getEditSession();
    }

    @Override
    public unnamed.ValueRange getValueRange() {
        return getParent().getValueRange();
    }

    @Override
    public unnamed.ValueRange getViewRange() {
        return getParent().getViewRange();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return getParent().getGroup();
    }

    @Override
    public unnamed.Device2 getPeerContext() {
        return getParent().getPeerContext();
    }

    /** The view state of the context, as every editor context keeps it. */
    @Override
    public unnamed.ViewState getState() {
        return unnamed.TimelineContext.super.getState();
    }
}
