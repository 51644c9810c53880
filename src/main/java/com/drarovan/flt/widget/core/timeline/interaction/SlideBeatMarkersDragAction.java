/*
 * Slides a set of warp events by a sample-time delta taken from the horizontal drag, previewing
 * each step on the widget's document and committing the final delta. beginEventEditing collects
 * the distinct warp events behind the selected Automatable items and records the mouse-down time
 * and the found event's effective time. updateEditEvents turns the drag distance into
 * mSampleTimeDelta, previews it with the clicked event and the snap setting, and repaints.
 * finishEventEditing commits the same values, while cancelEventEditing resets the document.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.Automatable;
import unnamed.DragEvent;
import unnamed.HitTester;
import unnamed.InputModifiers;
import unnamed.GestureEvent;
import unnamed.WarpEvent;

public class SlideBeatMarkersDragAction extends AbstractBeatMarkerDragAction {

    private final AbstractTimelineWidget4 mWidget;
    private final double mEffectiveTimeOfFoundEvent;
    private final WarpEvent mEvent;

    public double mMouseDownTime;
    public double mMouseDownEventTime;
    /**
     * Distinct warp events from the selection, in the order of their first appearance there.
     */
    private List mEvents;
    /**
     * Last previewed delta, committed unchanged on finish; it is 0.0 if no drag update happened.
     */
    public double mSampleTimeDelta;

    public SlideBeatMarkersDragAction(AbstractTimelineWidget4 widget, double effectiveTimeOfFoundEvent,
                                      InputModifiers modifiers, WarpEvent event) {

        mWidget = widget;
        mEffectiveTimeOfFoundEvent = effectiveTimeOfFoundEvent;
        mEvent = event;
    }

    @Override
    public boolean appliesChangesImmediately() {
        return true;
    }

    @Override
    public String getTitle() {
        return "Slide Beat Markers";
    }

    @Override
    public Set getLocks() {
        return Collections.emptySet();
    }

    public void beginEventEditing(final GestureEvent pointerEvent, final Automatable mouseDownEvent,
                                  final List transientSelectedEvents) {
        mEvents = new ArrayList(transientSelectedEvents.size());
        for (final Object o : transientSelectedEvents) {
            Automatable projAutoParam = (Automatable) o;
            WarpEvent warpEvent = projAutoParam.getEvent();
            // Several selected items can share one warp event; the contains check keeps each event
            // once, at the cost of a linear scan per item.
            if (!mEvents.contains(warpEvent)) {
                mEvents.add(warpEvent);
            }
        }
        double eventTime = pointerEvent.getX();
        // The mouse-down time comes from the pointer, while the reference time is the found
        // event's effective time passed to the constructor.
        mMouseDownTime = mWidget.xToTime(eventTime);
        mMouseDownEventTime = mEffectiveTimeOfFoundEvent;
    }

    @Override
    public void finishEventEditing() {
        // The 0D argument and the snap flag are passed exactly as in the preview call, so the
        // commit matches what was last shown.
        mWidget.getDocument().commit(mEvents, mEvent, 0D, mSampleTimeDelta, mWidget.isSnapEnabled());
    }

    @Override
    public void cancelEventEditing() {
        mWidget.getDocument().reset();
    }

    @Override
    public void updateEditEvents(DragEvent dragEvent) {
        // The distance is measured without snapping, then negated and scaled by 0.4: a drag
        // distance of 10 gives a delta of -4, and one of -5 gives 2.
        mSampleTimeDelta = -calculateEventDragTimeDistance(dragEvent, mMouseDownTime, mMouseDownEventTime, false) * 0.4;
        // Snapping is not applied to the distance; the document receives the widget's snap state
        // as a separate argument.
        mWidget.getDocument().preview(mEvents, mEvent, 0D, mSampleTimeDelta, mWidget.isSnapEnabled());
        mWidget.repaint();
    }

    protected double calculateEventDragTimeDistance(final GestureEvent pointerEvent, final double mouseDownTime,
                                                    final double referenceEventTime, boolean allowSnap) {
        double x = HitTester.toTime(pointerEvent.getY(), pointerEvent.getX(), mWidget);
        double time = mWidget.xToTime(x);
        // Example: with reference 8, mouse-down time 3 and current time 5 the position is 10; the
        // method returns 2, or the snapped position minus 8 when allowSnap is set.
        double felder = referenceEventTime + (time - mouseDownTime);
        if (allowSnap) {
            felder = mWidget.toLocalPosition(felder, pointerEvent.getModifiers());
        }
        return felder - referenceEventTime;
    }

    @Override
    public NamedDataItem getMouseCursorStyle() {
        return StudioApplication.warpSlideTool;
    }

    // Dispatches to the typed overload.
    @Override
    public void beginEventEditing(final GestureEvent pointerEvent, final Object mouseDownEvent,
                                  final List transientSelectedEvents) {
        beginEventEditing(pointerEvent, (Automatable) mouseDownEvent, transientSelectedEvents);
    }
}
