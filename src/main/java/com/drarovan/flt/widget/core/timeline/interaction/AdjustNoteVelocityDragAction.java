/*
 * Adjusts the velocity of the dragged notes by vertical movement. Begin collects the notes from
 * the passed events and opens an edit on the widget's edited document. Each update moves an offset
 * and hands it to the document, and the first update also starts a repeating task. Finish or
 * cancel closes the edit and stops that task.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

import unnamed.AppContext;
import unnamed.ItemFilter;
import unnamed.MathUtils;
import unnamed.Note;
import unnamed.OrderedMarker;
import unnamed.DragEvent;
import unnamed.GestureEvent;

public final class AdjustNoteVelocityDragAction extends AbstractInstrumentNoteDragAction
{
	final AbstractNoteTimeline mNoteSequenceWidget;
	OrderedMarker mReferenceEvent;
	/**
	 * Offset handed to the document on each update, kept between -1 and 1.
	 */
	public double mVelocityOffset;
	public ArrayList mEditEvents;
	private TimerTask mAuditionTask;

	public AdjustNoteVelocityDragAction(AbstractNoteTimeline pNoteSequenceWidget)
	{
		mNoteSequenceWidget = pNoteSequenceWidget;
	}

	@Override
	public boolean appliesChangesImmediately()
	{
		return true;
	}

	@Override
	public String getTitle()
	{
		return "Adjust Note Velocity";
	}

	@Override
	public Set getLocks()
	{
		return Collections.emptySet();
	}

	@Override
	protected boolean wantsToAdjustMouseMoveSpeed()
	{
		return true;
	}

	@Override
	public boolean wantsToKeepMouseCursorStillWhenMovingVertically()
	{
		return true;
	}

	public void beginEventEditing(GestureEvent pUiEvent, OrderedMarker pEvent, List pEvents)
	{
		mEditEvents = new ArrayList();
		mReferenceEvent = pEvent;

		// Only items that are Notes are kept, each at most once, so repeated or non-note events
		// add nothing.
		for (OrderedMarker entry : (List<OrderedMarker>) pEvents)
		{
			final ItemFilter ns = entry.getItem();
			if (!mEditEvents.contains(ns) && ns instanceof Note)
			{
				mEditEvents.add((Note) ns);
			}
		}
		mNoteSequenceWidget.getEditedDocument().beginEditing(mEditEvents);
	}

	@Override
	public void finishEventEditing()
	{
		// When the reference marker reports a change, its note's velocity is written to the note's
		// sequence before the edit is closed.
		if (mReferenceEvent != null && mReferenceEvent.isChanged())
		{
			final Note note = (Note) mReferenceEvent.getItem();
			note.getSequence().setVelocity(note.getVelocity());
		}
		mNoteSequenceWidget.getEditedDocument().finishEditing();
		if (mAuditionTask != null)
		{
			mAuditionTask.cancel();
			mAuditionTask = null;
		}
	}

	@Override
	public void cancelEventEditing()
	{
		mNoteSequenceWidget.getEditedDocument().cancelEditing();
		if (mAuditionTask != null)
		{
			mAuditionTask.cancel();
			mAuditionTask = null;
		}
	}

	@Override
	public void updateEditEvents(DragEvent dragEvent)
	{
		final double deltaValue = dragEvent.getDeltaY();
		final double scale = 0.005;
		// A delta of 20 subtracts 0.1 from the offset, and the sum is clamped to the range -1
		// through 1.
		mVelocityOffset = MathUtils.clamp(mVelocityOffset - deltaValue * scale, -1, 1);
		mNoteSequenceWidget.getEditedDocument().setVelocityOffset(mVelocityOffset);

		// The task is scheduled once per drag, starting with no delay and repeating with a period
		// of 200; later updates reuse it until finish or cancel clears it.
		if (mAuditionTask == null)
		{
			final VelocityAdjustTask task = new VelocityAdjustTask(this);
			mAuditionTask = StudioApplication.getInstance().scheduleAtFixedRate(task, 0, 200);
		}
	}

	@Override
	public NamedDataItem getMouseDragCursorStyle()
	{
		return CursorStyles.DRAG;
	}

	@Override
	public NamedDataItem getMouseCursorStyle()
	{
		return AppContext.ARROW;
	}

	@Override
	public void beginEventEditing(GestureEvent pUiEvent, Object pEvent, List pEvents)
	{
		// The generic entry point casts the event to OrderedMarker and delegates to the typed
		// overload.
		beginEventEditing(pUiEvent, (OrderedMarker) pEvent, pEvents);
	}

}
