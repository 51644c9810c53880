/*
 * Drag on a note's start that adds one step to the inherited start-drag edit. It stores the
 * reference note's duration and velocity as the defaults of that note's target. This happens first
 * when editing begins and again once the inherited finish has run, so the target ends up with the
 * length left after the start moved. Cancelling does not record anything a second time, and the
 * reference is kept.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import java.util.List;

import unnamed.Assertions3;
import unnamed.ClipEventKind;
import unnamed.LaneEventKind;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.NoteEventKind;
import unnamed.NoteOccurrenceKind;
import unnamed.NoteSelection;
import unnamed.OrderedMarker;
import unnamed.GestureEvent;
import unnamed.SelectionKind;
import unnamed.TrackEventKind;
import unnamed.ViewSingleton;

public class NoteStartDragAction extends EventStartDragAction
{

	/**
	 * Selection kinds this action handles. Every instance returns this same array.
	 */
	public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[] { NoteEventKind.getInstance(),
			NoteOccurrenceKind.getInstance(), ClipEventKind.getInstance(),TrackEventKind.getInstance(),
			ViewSingleton.getInstance(), LaneEventKind.getInstance() };

	@Override
	public SelectionKind[] getSelectionKinds()
	{
		return SELECTION_KINDS;
	}

	public NoteStartDragAction( final TimelineWidget2 pWidget, final NoteSelection pNoteSelection,
			final double pNoteDivision )
	{
		super( pWidget, pNoteSelection, pNoteDivision );
	}

	/**
	 * Reference occurrence for the defaults. It is held from the start of editing until the finish
	 * completes.
	 */
	private OrderedMarker mReferenceNoteOccurrence;;

	public void beginEventEditing( final GestureEvent pCtx,
			final OrderedMarker pReferenceItem, final List pSelection )
	{
		super.beginEventEditing( pCtx, pReferenceItem, pSelection );
		// Set after the super call, so the first recording uses the note as it was at the start of
		// the drag.
		mReferenceNoteOccurrence = pReferenceItem;
		updateDefaultNoteLength();
	}

	@Override
	public void finishEventEditing()
	{
		// Calling super first means the recorded duration already includes the moved start.
		super.finishEventEditing();
		updateDefaultNoteLength();
		mReferenceNoteOccurrence = null;
	}

	@Override
	public void cancelEventEditing()
	{
		super.cancelEventEditing();
	}

	@Override
	protected void continueEventEditing( final double pEventDuplicateDelta )
	{
		super.continueEventEditing( pEventDuplicateDelta );
	}

	/**
	 * Nothing happens without a valid reference. The event is cast to Note, which throws
	 * ClassCastException for other kinds of event. The null check keeps a missing target from
	 * failing when assertions are not enabled.
	 */
	private void updateDefaultNoteLength()
	{
		if ( mReferenceNoteOccurrence == null || !mReferenceNoteOccurrence.isValid() )
		{
			return;
		}

		final MidiNoteTarget target = mReferenceNoteOccurrence.getEvent().getNoteTarget();
		assert Assertions3.check( target != null );
		if ( target != null )
		{
			final Note note = (Note)mReferenceNoteOccurrence.getEvent();
			target.setDefaultLength( note.getDuration() );
			target.setDefaultVelocity( note.getVelocity() );
		}
	}

    /**
     * Generic entry point. Its cast throws ClassCastException for a reference that is not an
     * OrderedMarker.
     */
    @Override
    public void beginEventEditing( GestureEvent pCtx, Object pReferenceEvent, List pAllEvents )
    {
        beginEventEditing( pCtx, (OrderedMarker) pReferenceEvent, pAllEvents );

    }
}
