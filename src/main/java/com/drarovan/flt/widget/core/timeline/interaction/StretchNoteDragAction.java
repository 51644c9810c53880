/*
 * Stretches notes by dragging their start, their end or an inner warp marker, previewing each step
 * on the project document and committing the last time delta on finish. The two constructor flags
 * choose the mode: start wins over end, and with neither set the drag is relative to the reference
 * warp marker or, if there is none, to the mouse-down time. beginEventEditing gathers the
 * ParameterHost items from the selection and records the mouse-down time. updateEditEvents works
 * out the mode's reference time, measures a distance from it adjusted by toLocalPosition, and
 * calls the matching document preview. finishEventEditing calls the matching commit, and
 * cancelEventEditing resets the document.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.Assertions3;
import unnamed.DragEvent;
import unnamed.HitTester;
import unnamed.ItemFilter;
import unnamed.OrderedMarker;
import unnamed.ParameterHost;
import unnamed.GestureEvent;
import unnamed.Scheduler2;
import unnamed.WarpEvent;

public class StretchNoteDragAction extends AbstractAudioEventDragAction {
    private final AbstractTimelineWidget4 mWidget;
    private final double mEffectiveTimeOfFoundEvent;
    private final WarpEvent mReferenceWarpMarker;
    /**
     * Clicked note occurrence, set in beginEventEditing; its length gives the reference in end
     * mode, and its item is the note in warp-marker mode.
     */
    private OrderedMarker mReferenceNoteOccurrence;
    /**
     * ParameterHost items from the selection; used by the start and end modes.
     */
    private List mNotes;
    /**
     * If both flags are true the start mode is used everywhere, because it is tested first.
     */
    private boolean mDragStart;
    private boolean mDragEnd;
    /**
     * Delta from the last drag update, committed on finish; it is 0.0 if no update ran.
     */
    private double mWarpMarkerTimeDelta;
    /**
     * Timeline time under the pointer at mouse-down; also the fallback reference when neither flag
     * is set and there is no warp marker.
     */
    private double mMouseDownTime;

    public StretchNoteDragAction(AbstractTimelineWidget4 widget, OrderedMarker referenceNoteOccurrence,
                                 double effectiveTimeOfFoundEvent, WarpEvent referenceWarpMarker, boolean dragStart,
                                 boolean dragEnd) {
        mWidget = widget;
        mEffectiveTimeOfFoundEvent = effectiveTimeOfFoundEvent;
        mDragStart = dragStart;
        mDragEnd = dragEnd;
        mReferenceWarpMarker = referenceWarpMarker;
    }

    @Override
    public boolean appliesChangesImmediately() {
        return false;
    }

    @Override
    public String getTitle() {
        return mDragStart ? "Stretch Note Start" : "Stretch Note End";
    }

    @Override
    public String getDragDescription() {
        return Scheduler2.getString(
            mDragStart ? "mouse.StretchNoteDragAction.start.desc" : "mouse.StretchNoteDragAction.end.desc");
    }

    @Override
    public Set getLocks() {
        return Collections.emptySet();
    }

    public void beginEventEditing(final GestureEvent pointerEvent, final OrderedMarker mouseDownEvent,
                                  final List transientSelectedEvents) {
        mReferenceNoteOccurrence = mouseDownEvent;
        mNotes = new ArrayList(transientSelectedEvents.size());
        for (final Object o : transientSelectedEvents) {
            final OrderedMarker orderedMarker = (OrderedMarker) o;
            final ItemFilter tonalParameterBank = orderedMarker.getItem();
            // Selected items that are not ParameterHost instances are skipped, so mNotes can be
            // shorter than the selection, or empty.
            if (tonalParameterBank instanceof ParameterHost) {
                mNotes.add((ParameterHost) tonalParameterBank);
            }
        }

        // Unlike the selection loop, the clicked item is cast without a check, so it must be a
        // ParameterHost, and the assertion requires it to have more than one parameter.
        final int length = ((ParameterHost) mouseDownEvent.getItem()).getParameters().size();
        assert Assertions3.check(length > 1);

        double eventTime = pointerEvent.getY();
        // The pointer's y and x both go to HitTester.toTime, and its result is then mapped by
        // xToTime to the mouse-down time.
        double x = HitTester.toTime(eventTime, pointerEvent.getX(), mWidget);
        mMouseDownTime = mWidget.xToTime(x);

        mWidget.repaint();
    }

    @Override
    public void finishEventEditing() {
        final ProjectDocument document = mWidget.getDocument();
        final boolean quantize = mWidget.isSnapEnabled();
        if (mDragStart) {
            // Start mode commits against all collected notes; the end mode differs only by the
            // extra -1.0 argument.
            document.commit(mWarpMarkerTimeDelta, mNotes, quantize);
        } else if (mDragEnd) {
            document.commit(mWarpMarkerTimeDelta, mNotes, -1.0, quantize);
        } else {
            final ParameterHost referenceNote = (ParameterHost) mReferenceNoteOccurrence.getItem();
            // The middle mode commits for the clicked note alone, with the mouse-down time and the
            // reference warp marker, which may be null.
            document.commit(mWarpMarkerTimeDelta, referenceNote, mMouseDownTime, mReferenceWarpMarker, quantize);
        }

    }

    @Override
    public void cancelEventEditing() {
        mWidget.getDocument().reset();
    }

    @Override
    public void updateEditEvents(final DragEvent dragEvent) {

        final AbstractTimelineWidget4 timelineWidget = mWidget;
        final ProjectDocument document = timelineWidget.getDocument();
        final boolean quantize = mWidget.isSnapEnabled();
        // Example with the found event at 4.0: start mode uses 4.0; end mode with an occurrence
        // length of 2.0 uses 6.0; a warp marker at time 1.5 gives 5.5; with none of these the
        // mouse-down time itself is the reference.
        final double referenceEventTime =
            mDragStart ? mEffectiveTimeOfFoundEvent :
                mDragEnd ? mEffectiveTimeOfFoundEvent + mReferenceNoteOccurrence.getLength() :
                    mReferenceWarpMarker != null ? mEffectiveTimeOfFoundEvent + mReferenceWarpMarker.getTime() :
                        mMouseDownTime;
        // The same reference feeds the delta here and in every later step, so the committed delta
        // is always relative to the reference, not to the previous step.
        mWarpMarkerTimeDelta = calculateEventDragTimeDistance(dragEvent, mMouseDownTime, referenceEventTime);
        if (mDragStart) {
            document.preview(mWarpMarkerTimeDelta, mNotes, quantize);
        } else if (mDragEnd) {
            document.preview(mWarpMarkerTimeDelta, mNotes, -1.0, quantize);
        } else {
            final ParameterHost referenceNote = (ParameterHost) mReferenceNoteOccurrence.getItem();
            document.preview(mWarpMarkerTimeDelta, referenceNote, mMouseDownTime, mReferenceWarpMarker, quantize);
        }
        timelineWidget.repaint();
    }

    @Override
    public NamedDataItem getMouseCursorStyle() {
        return mDragStart ? StudioApplication.eventStretchLeftTool :
            mDragEnd ? StudioApplication.eventStretchRightTool : StudioApplication.eventStretchRightTool;
    }

    protected double calculateEventDragTimeDistance(final GestureEvent pointerEvent, final double mouseDownTime,
                                                    final double referenceEventTime) {
        double eventTime = pointerEvent.getY();
        double x = HitTester.toTime(eventTime, pointerEvent.getX(), mWidget);
        double time = mWidget.xToTime(x);
        // Example: reference 6.0, mouse-down 3.0 and pointer time 3.5 give 6.5, which
        // toLocalPosition adjusts with the pointer's modifiers before 6.0 is subtracted; so the
        // delta is the adjusted position's offset from the reference.
        return mWidget.toLocalPosition(referenceEventTime + (time - mouseDownTime), pointerEvent.getModifiers()) -
            referenceEventTime;
    }

    // Dispatches to the typed overload.
    @Override
    public void beginEventEditing(final GestureEvent pointerEvent, final Object mouseDownEvent,
                                  final List transientSelectedEvents) {
        // A mouse-down object that is not an OrderedMarker makes this cast throw
        // ClassCastException.
        beginEventEditing(pointerEvent, (OrderedMarker) mouseDownEvent, transientSelectedEvents);
    }
}
