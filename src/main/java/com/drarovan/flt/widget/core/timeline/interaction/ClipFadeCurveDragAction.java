/*
 * Sends the primary and alternate edits of a clip fade-curve drag to the coordinate space that the
 * base class supplies. Each call passes the drag data, cast to Context2, and whether more than one
 * item is being dragged.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.List;

import unnamed.EditEvent;
import unnamed.NoteSelection;

public class ClipFadeCurveDragAction extends AbstractNoteSelectionAction
{

	public ClipFadeCurveDragAction( final MouseDragAction pAction, final Object pReferenceEvent,
			final List pNotes, final NoteSelection noteSelection, final List pLocks )
	{
		super( pAction, pReferenceEvent, pNotes, noteSelection, pLocks );
	}

	@Override
	protected void applyAlternateEdit( final EditEvent pEvent )
	{
        // The cast throws ClassCastException if the drag data is not a Context2. The same holds
        // for the primary edit below.
        getCoordinateSpace().applyAlternate( (com.drarovan.ramona.core.Context2)getDragData(), hasMultipleItems() );
	}

	@Override
	protected void applyPrimaryEdit( final EditEvent pEvent )
	{
        getCoordinateSpace().applyPrimary( (com.drarovan.ramona.core.Context2)getDragData(), hasMultipleItems() );
	}

}
