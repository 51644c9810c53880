/*
 * Base for dragging the start of events. Every edit step first runs the parent's time-drag step
 * and then calls the matching start edit on the selection's event editor, which holds the edit
 * from begin until finish or cancel. Unlike the end drag, begin leaves the reference time as the
 * parent set it.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.ramona.core.Context2;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.NoteSelection;
import unnamed.GestureEvent;

public abstract class EventStartDragAction extends AbstractEventTimeDragAction {

    public EventStartDragAction(
        final TimelineWidget2 timeline,
        final NoteSelection lock, final double mouseDownEventTime) {
        super(timeline, lock, mouseDownEventTime);
    }

    @Override
    public void beginEventEditing(final GestureEvent event, final Object selection, final List selections) {
        super.beginEventEditing(event, selection, selections);

        // The clicked selection is cast to Context2 and given to the editor along with the full
        // selections list.
        getSelection().getEventEditor().beginStartEdit(selections, (Context2) selection);
    }

    @Override
    public void finishEventEditing() {
        super.finishEventEditing();
        getSelection().getEventEditor().finishStartEdit();
    }

    @Override
    public void cancelEventEditing() {
        super.cancelEventEditing();
        getSelection().getEventEditor().cancelStartEdit();
    }

    @Override
    protected void continueEventEditing(final double time) {
        super.continueEventEditing(time);
        getSelection().getEventEditor().updateStartEdit(time);
    }

    @Override
    public NamedDataItem getMouseCursorStyle() {
        return StudioApplication.extendLeftTool;
    }
}
