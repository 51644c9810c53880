/*
 * Drags the start of clips. It limits the applicable selection kinds to clip and clip-source
 * selections and hands every edit step, unchanged, to EventStartDragAction, which drives the event
 * editor's start edit.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import java.util.List;

import unnamed.TimelineItem;
import unnamed.NoteSelection;
import unnamed.ClipSelectionKind;
import unnamed.ClipSourceSelectionKind;
import unnamed.SelectionKind;
import unnamed.GestureEvent;

public class ClipStartDragAction extends EventStartDragAction {

    /**
     * getSelectionKinds returns this array itself, so every instance shares the same two kinds.
     */
    public static final SelectionKind[] SELECTION_KINDS =
        {ClipSelectionKind.getInstance(), ClipSourceSelectionKind.getInstance()};

    private final boolean mForceLooping;

    public ClipStartDragAction(
        final TimelineWidget2 timeline,
        final NoteSelection lock,
        final double mouseDownEventTime,
        final boolean forceLooping) {
        super(timeline, lock, mouseDownEventTime);
        mForceLooping = forceLooping;
    }

    @Override
    public SelectionKind[] getSelectionKinds() {
        return SELECTION_KINDS;
    }

    /**
     * The typed overload passes the selection straight to the parent's generic beginEventEditing.
     */
    public void beginEventEditing(final GestureEvent event, final TimelineItem selection, final List selections) {
        super.beginEventEditing(event, selection, selections);
    }

    @Override
    public void finishEventEditing() {
        super.finishEventEditing();
    }

    @Override
    public void cancelEventEditing() {
        super.cancelEventEditing();
    }

    @Override
    protected void continueEventEditing(final double time) {
        super.continueEventEditing(time);
    }

    /**
     * Casts the selection to TimelineItem and calls the typed overload; a selection of another
     * type fails the cast.
     */
    @Override
    public void beginEventEditing(final GestureEvent event, final Object selection, final List selections) {
        beginEventEditing(event, (TimelineItem) selection, selections);
    }
}
