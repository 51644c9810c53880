/*
 * Applies a time drag to fades. Begin records the events and the reference event, and each new
 * offset is previewed through previewAdjustFadeTime. Finishing commits the last offset through
 * adjustFadeTime; cancelling rolls back the target's history.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;

import java.util.List;

import unnamed.FadeEditor;
import unnamed.NoteSelection;
import unnamed.GestureEvent;

public abstract class AbstractFadeDragAction extends AbstractEventTimeDragAction
{
	private List mEvents;
	private Object mReferenceEvent;
	private double mTimeDelta;
	protected final boolean mAdjustAdjacentCrossfadeAsWell;

	public AbstractFadeDragAction(AbstractTimelineWidget4 pWidget, NoteSelection pSelection,
			double pMouseDownEventTime, boolean pAdjustAdjacentCrossfadeAsWell)
	{
		super(pWidget, pSelection, pMouseDownEventTime);
		mAdjustAdjacentCrossfadeAsWell = pAdjustAdjacentCrossfadeAsWell;
	}

	protected abstract void adjustFadeTime(FadeEditor document, List events, Object mouseDownEvent, double timeDelta);

	protected abstract void previewAdjustFadeTime(FadeEditor document, List events, Object mouseDownEvent, double timeDelta);

	@Override
	public void beginEventEditing(GestureEvent pUiEvent, Object pEvent, List pEvents)
	{
		// The parent call comes first so that the press time is recorded before any update.
		super.beginEventEditing(pUiEvent, pEvent, pEvents);
		mEvents = pEvents;
		mReferenceEvent = pEvent;
	}

	@Override
	public void finishEventEditing()
	{
		super.finishEventEditing();
		adjustFadeTime(getSelection().getTarget(), mEvents, mReferenceEvent, mTimeDelta);
		mEvents = null;
		// Clearing the references leaves a finished drag holding no events.
		mReferenceEvent = null;
	}

	@Override
	public void cancelEventEditing()
	{
		super.cancelEventEditing();
		getSelection().getTarget().getHistory().rollback();
		mEvents = null;
		mReferenceEvent = null;
	}

	@Override
	protected void continueEventEditing(double pTimeDelta)
	{
		super.continueEventEditing(pTimeDelta);
		previewAdjustFadeTime(getSelection().getTarget(), mEvents, mReferenceEvent, pTimeDelta);
		// The parent already reports the offset from the press, so the latest value replaces the
		// stored one instead of being added to it.
		mTimeDelta = pTimeDelta;
		getWidget().repaint();
	}
}
