/*
 * Velocity drag in a note lane whose changes apply immediately. beginEventEditing collects the
 * distinct Note events, snaps the press height to a grid fraction as the base velocity and opens a
 * velocity edit on the widget's event editor. Each drag update previews the difference between the
 * snapped current height and that base, and the first update starts a repeating task. Finishing
 * records the reference note's velocity as its target's default, commits and stops the task.
 * Cancelling rolls the edit back and stops the task.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.NoteLaneWidget;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

import unnamed.AppContext;
import unnamed.DragEvent;
import unnamed.HitTester;
import unnamed.ItemFilter;
import unnamed.Note;
import unnamed.OrderedMarker;
import unnamed.GestureEvent;

public class NoteVelocityDragAction extends AbstractInstrumentNoteDragAction
{

    final NoteLaneWidget mWidget;

    /**
     * Snapped grid fraction at the press. Drag positions are measured against it, so each preview
     * is a change relative to this base.
     */
    public double mVelocity;

    public NoteVelocityDragAction(final NoteLaneWidget pPianoRollView )
    {
        mWidget = pPianoRollView;
    }

    @Override
    public boolean appliesChangesImmediately()
    {
        return true;
    }

    @Override
    public com.drarovan.windowing_system.NamedDataItem getMouseCursorStyle()
    {
        return AppContext.velocityTool;
    }

    @Override
    public String getTitle()
    {
        return "Change Note Velocity";
    }

    @Override
    public Set getLocks()
    {
        return Collections.emptySet();
    }

    /**
     * Distinct Note events of the selection, rebuilt on each beginEventEditing.
     */
    public ArrayList mEditEvents;
    public OrderedMarker mReferenceEvent;

    /**
     * Repeating task started by the first drag update. It is null when no task runs, which limits
     * each drag to one scheduled task.
     */
    public TimerTask mAuditionTask;

    public void beginEventEditing( final GestureEvent pCtx,
            final OrderedMarker pReferenceEvent, final List pAllEvents )
    {
        mEditEvents = new ArrayList();
        mReferenceEvent = pReferenceEvent;

        for ( final Object eventObj : pAllEvents )
        {
            final OrderedMarker event = (OrderedMarker) eventObj;
            final ItemFilter eventData = event.getEvent();
            // Skips events that are not Note, and events already added because several selected
            // items share them.
            if ( !mEditEvents.contains( eventData ) && eventData instanceof Note )
            {
                mEditEvents.add( (Note) eventData );
            }
        }

        final double timeOfCursor = HitTester.toLocalY( pCtx.getSource(), pCtx.getY(), mWidget );
        // The step count is 4 times the scale factor, truncated to an int. A factor of 1.5 gives 6
        // steps, and a factor of 1.2 gives (int) 4.8 = 4.
        final double quantizedVelocity =
            TimelineGridSnap
                .gridFraction( mWidget.getContentHeight(), timeOfCursor, (int) ( 4.0 * mWidget.getScaleFactor() ), true );
        mVelocity = quantizedVelocity;

        mWidget.getEventEditor().beginVelocityEdit( mEditEvents );
    }

    @Override
    public void finishEventEditing()
    {
        // Only a reference that is still valid updates its target's default velocity. A null or
        // invalid reference skips this, and the edit is still committed.
        if ( mReferenceEvent != null && mReferenceEvent.isValid() )
        {
            final Note note = (Note)mReferenceEvent.getEvent();
            note.getNoteTarget().setDefaultVelocity( note.getVelocity() );
        }

        mWidget.getEventEditor().commitVelocityEdit();

        // Finishing stops the repeating task and clears the field, so a later drag can schedule a
        // new one.
        if ( mAuditionTask != null )
        {
            mAuditionTask.cancel();
            mAuditionTask = null;
        }
    }

    @Override
    public void cancelEventEditing()
    {
        // Cancelling rolls back the preview and stops the task just as finishing does.
        mWidget.getEventEditor().cancelVelocityEdit();
        if ( mAuditionTask != null )
        {
            mAuditionTask.cancel();
            mAuditionTask = null;
        }
    }

    @Override
    public void updateEditEvents( final DragEvent dragEvent )
    {
        final double timeOfCursor = HitTester.toLocalY( dragEvent.getSource(), dragEvent.getY(), mWidget );
        final double quantizedVelocity =
            TimelineGridSnap.gridFraction( mWidget.getContentHeight(), timeOfCursor,
                (int) ( mWidget.getScaleFactor() * 4.0 ), true );
        // The preview gets a difference, not an absolute value. Example: base 0.5 and current
        // snapped 0.75 give +0.25, and dragging back to 0.5 gives 0.
        final double appliedVelocityChange = ( quantizedVelocity - mVelocity );
        mWidget.getEventEditor().previewVelocityChange( appliedVelocityChange );

        if ( mAuditionTask == null )
        {
            final VelocityUpdateTask task = new VelocityUpdateTask(this,appliedVelocityChange );
            // Scheduled through the application with arguments 0 and 200. The task receives this
            // action and the difference computed in this first update.
            mAuditionTask = StudioApplication.getInstance().schedule( task, 0L, 200L );
        }
    }

    @Override
    public void beginEventEditing( GestureEvent pCtx, Object pReferenceEvent, List pAllEvents )
    {
        // Generic entry point. The cast throws ClassCastException if the reference is not an
        // OrderedMarker.
        beginEventEditing( pCtx, (OrderedMarker) pReferenceEvent, pAllEvents );

    }


}
