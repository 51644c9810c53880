/*
 * Pencil drag on an onset lane that edits a value of one note marker on the lane's note track. At
 * the gesture start it computes the value under the pointer and opens the edit. Each drag event
 * recomputes and updates the value and repaints the lane. At the gesture end it applies a final
 * update and finishes the edit. isDragging makes updates follow only a started edit, and
 * commitDrag aborts an edit that is still open.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import unnamed.GestureStartEvent;
import unnamed.GestureEndEvent;
import com.drarovan.flt.widget.core.timeline.OnsetLane;

import unnamed.AbstractDragInteraction;
import unnamed.Component;
import unnamed.DragEndEvent;
import unnamed.DragEvent;
import unnamed.DragStartEvent;
import unnamed.InputModifiers;
import unnamed.NoteTrackBase;
import unnamed.OrderedMarker;
import unnamed.GestureEvent;

public class NoteValueDragAction extends AbstractDragInteraction {

    /**
     * Taken from the lane once, at construction, so every call during the drag goes to that same
     * track.
     */
    private final NoteTrackBase noteTrack;
    /**
     * True from the gesture start until the edit is finished or aborted. It keeps updates and the
     * finish from reaching the track without a start.
     */
    private boolean isDragging;
    /**
     * Last computed value. computeValueAt writes it, and the track calls read it straight after.
     */
    private double value;
    private final OrderedMarker marker;

    public OnsetLane getLane() {
        return (OnsetLane) super.getOwner();
    }

    public NoteValueDragAction( final OnsetLane lane, final OrderedMarker pReferenceEvent ) {
        marker = pReferenceEvent;
        noteTrack = lane.getNoteTrack();
    }

    @Override
    public boolean acceptsDrag() {
        return true;
    }

    @Override
    public void onGesture( final GestureStartEvent gesture ) {
        // super runs first, before the value is computed and the edit starts.
        super.onGesture(gesture);
        // The cast throws ClassCastException if the start event is not also a GestureEvent.
        final GestureEvent ctx = (GestureEvent) gesture;
        computeValueAt( ctx );
        noteTrack.startValueEdit( marker, value );
        isDragging = true;
    }

    @Override
    public void onGestureEnd( final GestureEndEvent gestureEnd ) {
        // Only a started edit gets the final update and finish. Without one, the event goes
        // straight to super.
        if( isDragging ) {
            final GestureEvent ctx = (GestureEvent) gestureEnd;
            computeValueAt( ctx );
            // The final update uses the release position, so the finished value is where the
            // pointer was let go.
            noteTrack.updateValueEdit( marker, value );
            noteTrack.finishValueEdit( marker );
            isDragging = false;
        }
        super.onGestureEnd( gestureEnd );
    }

    @Override
    public void onDragEvent( final DragEvent dragEvent ) {
        if( isDragging ) {
            // Moves before the first gesture start are ignored, because isDragging is still false.
            computeValueAt( dragEvent );
            noteTrack.updateValueEdit( marker, value );
            getLane().repaint();
        }
        super.onDragEvent( dragEvent );
    }

    /**
     * Stores the value in the field instead of returning it. The pointer x is taken as lane x
     * without conversion, turned into time, and the lane then maps that time and the modifiers to
     * a value.
     */
    protected void computeValueAt( final GestureEvent pCtx ) {
        final OnsetLane lane = getLane();
        final double positionInTime = lane.xToTime( pCtx.getX() );
        value = lane.getValueAt( positionInTime, pCtx.getModifiers() );
    }

    /**
     * If an edit is still open when commitDrag runs, it is aborted on the track rather than
     * finished. The flag is cleared before super runs.
     */
    @Override
    protected void commitDrag() {
        if( isDragging ) {
            noteTrack.abortValueEdit(marker);
            isDragging = false;
        }
        super.commitDrag();
    }

    @Override
    public com.drarovan.windowing_system.NamedDataItem getCursorShape(
            final double mousePointerX,
            final double mousePointerY,
            final InputModifiers pModifiers )
    {
        // The pencil cursor is shown for every position and modifier state.
        return StudioApplication.pencilTool;
    }

    @Override
    public com.drarovan.windowing_system.NamedDataItem getCursorShapeAt(
            final double mousePointerX,
            final double mousePointerY,
            final InputModifiers pModifiers )
    {
        return super.getCursorShapeAt( mousePointerX, mousePointerY, pModifiers );
    }

    @Override
    public Component getOwner() {
        return getLane();
    }

}
