/*
 * Base for dragging the end of events. At begin it moves the reference time forward by the clicked
 * event's duration, then opens an end edit on the selection's event editor. Each later step runs
 * the parent's step first and then the matching end-edit call, with finish or cancel closing the
 * edit. Subclasses decide through shouldMakeLooped whether the dragged events become looped.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.ramona.core.Context2;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.NoteSelection;
import unnamed.ClipSource2;
import unnamed.OrderedMarker;
import unnamed.GestureEvent;

public abstract class EventEndDragAction extends AbstractEventTimeDragAction {

    public EventEndDragAction(
        final TimelineWidget2 timeline,
        final NoteSelection lock, final double mouseDownEventTime) {
        super(timeline, lock, mouseDownEventTime);
    }

    @Override
    public void beginEventEditing(final GestureEvent event, final Object selection, final List selections) {
        super.beginEventEditing(event, selection, selections);

        // Adds the clicked event's duration to whatever the parent left in mMouseDownEventTime;
        // for example, 8 plus a duration of 4 gives 12.
        mMouseDownEventTime += getEventDuration(selection);

        // The clicked selection is cast to Context2 and passed with the full list and the looping
        // choice; a selection that is not a Context2 fails the cast.
        getSelection().getEventEditor().beginEndEdit(selections, (Context2) selection, shouldMakeLooped());
    }

    /**
     * Subclasses may override this to have the dragged events switched to looped.
     *
     * @return if the end value should be switched to loop.
     */
    protected boolean shouldMakeLooped() {
        return false;
    }

    /**
     * OrderedMarker durations are read directly; any other event is cast to ClipSource2, so an
     * event of another type throws a ClassCastException.
     */
    protected double getEventDuration(final Object event) {
        if (event instanceof OrderedMarker) {
            return ((OrderedMarker) event).getDuration();
        } else {
            return ((ClipSource2) event).getDuration();
        }
    }

    @Override
    public void finishEventEditing() {
        super.finishEventEditing();
        getSelection().getEventEditor().finishEndEdit();
    }

    @Override
    public void cancelEventEditing() {
        super.cancelEventEditing();
        getSelection().getEventEditor().cancelEndEdit();
    }

    @Override
    protected void continueEventEditing(final double time) {
        super.continueEventEditing(time);
        getSelection().getEventEditor().updateEndEdit(time);
    }

    @Override
    public NamedDataItem getMouseCursorStyle() {
        return StudioApplication.extendRightTool;
    }
}
