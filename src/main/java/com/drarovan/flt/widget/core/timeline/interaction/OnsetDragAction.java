/*
 * Drags the onset of warp-related events and turns the timeline drag distance from the base
 * event-time drag into a distance in sample time, using the warp data's event index. The
 * constructor takes that index from the WarpHolder. beginEventEditing caches the sample time of
 * the mouse-down event, then the base class begins the drag and the selection editor begins its
 * edit on the transient selection. Each drag step forwards its delta to the editor's updateEdit,
 * and finish or cancel ends the edit with commitEdit or cancelEdit.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.ArrangerSelection;
import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.ClipSingleton2;
import unnamed.DragEvent;
import unnamed.EventIndex;
import unnamed.NoteSelection;
import unnamed.GestureEvent;
import unnamed.SelectionKind;
import unnamed.WarpHolder;
import unnamed.WarpSelection;

public class OnsetDragAction extends AbstractEventTimeDragAction {
    public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[]
        {ArrangerSelection.getInstance(), WarpSelection.getInstance(), ClipSingleton2.getInstance()};

    /**
     * Fetched once in the constructor and reused for every time-to-sample conversion during the
     * drag.
     */
    private EventIndex mWarpEventTimeline;
    /**
     * Sample time of the mouse-down event, set in beginEventEditing; every sample-time distance is
     * measured from it.
     */
    private double mMouseDownEventSampleTime;

    public OnsetDragAction(final WarpHolder warpHolder, final AbstractNoteTimeline widget,
                           final NoteSelection audioSelection, final double mouseDownEventTime) {
        super(widget, audioSelection, mouseDownEventTime);
        assert Assertions3.check(warpHolder != null);

        mWarpEventTimeline = warpHolder.getWarpData().getEventIndex();
    }

    @Override
    public SelectionKind[] getSelectionKinds() {
        return SELECTION_KINDS;
    }

    @Override
    protected double calculateEventDragTimeDistance(GestureEvent pointerEvent, double mouseDownTime,
                                                    double referenceEventTime, boolean allowSnap) {
        // Example: with a mouse-down event time of 2.0 and a base delta of 0.5, the result is
        // toSampleTime(2.5) minus the cached toSampleTime(2.0), so equal time deltas can give
        // different sample deltas where the warp mapping is not uniform.
        double deltaTime = super.calculateEventDragTimeDistance(pointerEvent, mouseDownTime, referenceEventTime,
            allowSnap);
        // in sample time
        return mWarpEventTimeline.toSampleTime(mMouseDownEventTime + deltaTime) - mMouseDownEventSampleTime;
    }

    public void beginEventEditing(final GestureEvent pointerEvent, final WarpHolder mouseDownEvent,
                                  final List transientSelectedEvents) {
        assert Assertions3.check(pointerEvent != null);
        assert Assertions3.check(mouseDownEvent != null);
        assert Assertions3.check(transientSelectedEvents != null);

        // Cached before the base begin call so any distance computed from here on subtracts the
        // right origin; until this runs the field holds 0.0, and the result would be an absolute
        // sample time, not a distance.
        mMouseDownEventSampleTime = mWarpEventTimeline.toSampleTime(mMouseDownEventTime);

        super.beginEventEditing(pointerEvent, mouseDownEvent, transientSelectedEvents);
        // The editor begins on the same list the base class received, so later updateEdit calls
        // act on exactly those events.
        getSelection().getEditor().beginEdit(transientSelectedEvents);
    }

    @Override
    public void finishEventEditing() {
        // Ends the edit through the editor's commitEdit; cancelEventEditing mirrors this with
        // cancelEdit.
        getSelection().getEditor().commitEdit();
    }

    @Override
    public void cancelEventEditing() {
        getSelection().getEditor().cancelEdit();
    }

    @Override
    protected void continueEventEditing(final double deltaTime) {
        super.continueEventEditing(deltaTime);
        getSelection().getEditor().updateEdit(deltaTime);
    }

    @Override
    public void updateEditEvents(DragEvent dragEvent) {
        super.updateEditEvents(dragEvent);
    }

    @Override
    public NamedDataItem getMouseCursorStyle() {
        return AppContext.WARP_CURSOR;
    }

    @Override
    public AbstractNoteTimeline getWidget() {
        return ((AbstractNoteTimeline) (super.getWidget()));
    }

    // Dispatches to the typed overload.
    @Override
    public void beginEventEditing(final GestureEvent pointerEvent, final Object mouseDownEvent,
                                  final List transientSelectedEvents) {
        // A mouse-down object that is not a WarpHolder makes this cast throw ClassCastException.
        beginEventEditing(pointerEvent, (WarpHolder) mouseDownEvent, transientSelectedEvents);
    }
}
