/*
 * Turns horizontal pointer drags into time offsets for an edited event. beginEventEditing records
 * the timeline time under the pointer at the press. Each updateEditEvents converts the current
 * pointer position into a time, shifts the event's press time by the same amount and optionally
 * snaps it through the widget. It then passes the resulting offset to continueEventEditing, which
 * subclasses extend.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.Assertions3;
import unnamed.HintCollector;
import unnamed.HitTester;
import unnamed.NoteSelection;
import unnamed.DragEvent;
import unnamed.GestureEvent;
import unnamed.Scheduler2;

public abstract class AbstractEventTimeDragAction extends MouseDragAction
{
	private final TimelineWidget2 mWidget;
	private final NoteSelection mSelection;
	protected double mMouseDownTime;
	/**
	 * mMouseDownTime is set only in beginEventEditing, so beginEventEditing must run before any
	 * updateEditEvents call.
	 */
	protected double mMouseDownEventTime;

	public AbstractEventTimeDragAction(TimelineWidget2 aWidget, NoteSelection aSelection, double pMouseDownEventTime)
	{
		assert Assertions3.check(aWidget != null);
		assert Assertions3.check(aSelection != null);
		mWidget = aWidget;
		mSelection = aSelection;
		mMouseDownEventTime = pMouseDownEventTime;
	}

	public final double xToTime(double pX)
	{
		return mWidget.toTime(pX);
	}

	public final double timeToX(double pTime)
	{
		return mWidget.timeToX(pTime);
	}

	@Override
	public Set getLocks()
	{
		return Collections.emptySet();
	}

	protected boolean shouldQuantizeToGrid()
	{
		return true;
	}

	@Override
	public void beginEventEditing(GestureEvent pUiEvent, Object pEvent, List pEvents)
	{
		mMouseDownTime = xToTime(HitTester.getLocalX(pUiEvent.getX(), pUiEvent.getY(), mWidget));
	}

	@Override
	public void finishEventEditing()
	{
	}

	@Override
	public void cancelEventEditing()
	{
	}

	@Override
	public void updateEditEvents(DragEvent dragEvent)
	{
		continueEventEditing(calculateEventDragTimeDistance(dragEvent, mMouseDownTime, mMouseDownEventTime,
			shouldQuantizeToGrid()));
	}

	@Override
	public void collectDragModifierToggles(HintCollector toggles)
	{
		super.collectDragModifierToggles(toggles);
		// Adds one hint, looked up by key, after the hints the parent collects.
		toggles.addHint(Scheduler2.getString("mouse.disable_snap.desc"), TimelineWidget2.getDefaultUnit());
	}

	/**
	 * The base version only repaints the widget.
	 */
	protected void continueEventEditing(double pTimeDelta)
	{
		getWidget().repaint();
	}

	/**
	 * The result is the offset from the event's press time, not from the previous update. With a
	 * press time of 4.0, an event time of 3.5 and the pointer now at 5.0, the event moves to 4.5,
	 * snapped with the pointer's modifiers if asked, and 1.0 is returned.
	 */
	protected double calculateEventDragTimeDistance(GestureEvent pointerEvent, double pMouseDownTime, double pMouseDownEventTime,
			boolean pApplySnapping)
	{
		final TimelineWidget2 widget = getWidget();
		final double time = xToTime(HitTester.getLocalX(pointerEvent.getX(), pointerEvent.getY(), widget));
		double eventTime = pMouseDownEventTime + (time - pMouseDownTime);
		if (widget instanceof TimelineWidget2)
		{
			final TimelineWidget2 ieWidget = widget;
			if (pApplySnapping)
			{
				eventTime = ieWidget.toLocalValue(eventTime, pointerEvent.getModifiers());
			}
		}
		return eventTime - pMouseDownEventTime;
	}

	public TimelineWidget2 getWidget()
	{
		return mWidget;
	}

	public NoteSelection getSelection()
	{
		return mSelection;
	}

	public double getMouseDownTime()
	{
		return mMouseDownTime;
	}

	public double getMouseDownEventTime()
	{
		return mMouseDownEventTime;
	}

}
