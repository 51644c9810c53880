/*
 * Turns vertical drags into a normalized change of a fade curve. Each update negates the drag's
 * delta, scales it by a fixed step, adds it to a running total and asks the subclass to preview
 * that total. Finishing commits the total through adjustFadeCurve; cancelling rolls back the
 * target's history instead. The events and the reference event are held only from begin until
 * finish or cancel.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.AbstractParameter;
import unnamed.Assertions3;
import unnamed.FadeEditor;
import unnamed.NoteSelection;
import unnamed.Parameter4;
import unnamed.DragEvent;
import unnamed.GestureEvent;

public abstract class AbstractFadeCurveDragAction extends MouseDragAction
{
	private final TimelineWidget2 mWidget;
	private final NoteSelection mSelection;
	private List mEvents;
	private Object mReferenceEvent;
	private double mValueDelta;
	private final double mNormalizedMovementPerPixel;

	public AbstractFadeCurveDragAction(TimelineWidget2 pWidget, NoteSelection pSelection)
	{
		assert Assertions3.check(pWidget != null);
		assert Assertions3.check(pSelection != null);
		mWidget = pWidget;
		mSelection = pSelection;
		// One hundredth per unit of drag, so a delta of 100 changes the curve by a full 1.0.
		mNormalizedMovementPerPixel = 1. / 100;
	}

	protected abstract void adjustFadeCurve(FadeEditor document, List events, Object mouseDownEvent, double deltaValue);

	protected abstract void previewAdjustFadeCurve(FadeEditor document, List events, Object mouseDownEvent, double deltaValue);

	@Override
	public NamedDataItem getMouseDragCursorStyle()
	{
		return CursorStyles.DRAG;
	}

	@Override
	protected boolean wantsToAdjustMouseMoveSpeed()
	{
		return true;
	}

	@Override
	protected double calculateMouseMoveDeltaX(DragEvent event)
	{
		// Horizontal movement is reported as zero, so only vertical drags change the curve.
		return 0;
	}

	@Override
	protected double calculateMouseMoveDeltaY(DragEvent event)
	{
		return super.calculateMouseMoveDeltaY(event);
	}

	@Override
	protected double validateMouseMoveX(double pX)
	{
		return super.validateMouseMoveX(pX);
	}

	@Override
	protected double validateMouseMoveY(double pY)
	{
		return super.validateMouseMoveY(pY);
	}

	@Override
	public Set getLocks()
	{
		return Collections.emptySet();
	}

	@Override
	public void beginEventEditing(GestureEvent pUiEvent, Object pEvent, List pEvents)
	{
		mEvents = pEvents;
		mReferenceEvent = pEvent;
	}

	@Override
	public void finishEventEditing()
	{
		adjustFadeCurve(getSelection().getTarget(), mEvents, mReferenceEvent, mValueDelta);
		mEvents = null;
		mReferenceEvent = null;
	}

	@Override
	public void cancelEventEditing()
	{
		getSelection().getTarget().getHistory().rollback();
		mEvents = null;
		mReferenceEvent = null;
	}

	@Override
	public void updateEditEvents(DragEvent dragEvent)
	{
		continueEventEditing(calculateValueDelta(dragEvent.getDeltaValue()));
	}

	protected void continueEventEditing(double pValueDelta)
	{
		// Deltas are summed, so previewAdjustFadeCurve and adjustFadeCurve receive the total since
		// the press rather than the latest step.
		mValueDelta += pValueDelta;
		previewAdjustFadeCurve(getSelection().getTarget(), mEvents, mReferenceEvent, mValueDelta);
		getWidget().repaint();
	}

	protected double calculateValueDelta(double pDeltaValue)
	{
		// The delta is negated: a delta of 30 gives -0.3, and a delta of -30 gives 0.3.
		return -pDeltaValue * mNormalizedMovementPerPixel;
	}

	/**
	 * Starts at 0.01, or at the parameter's value divided by its range when it is a Parameter4
	 * with a positive value and range, then caps the result at 1.5 per view span. A value of 0.5
	 * in a range of 0 to 2 gives 0.25, which a 300-pixel span caps to 0.005; a span of 0 divides
	 * to infinity and leaves the first value.
	 */
	public static double calculateNormalizedMovementPerPixel(AbstractParameter pParameter, long pViewSpanInPixel)
	{
		double result = 1 / 100.;
		if (pParameter instanceof Parameter4)
		{
			final Parameter4 cp = (Parameter4) pParameter;
			final double valueRange = cp.getMax() - cp.getMin();
			if (cp.getValue() > 0 && valueRange > 0)
			{
				result = cp.getValue() / valueRange;
			}
		}
		result = Math.min(result, 1.5 / pViewSpanInPixel);
		return result;
	}

	/**
	 * Holding the fine modifier scales movement down to a tenth.
	 */
	public static double calculateScaleFactor(GestureEvent pointerEvent)
	{
		double scale = 1;
		if (pointerEvent.getModifiers().isFine())
		{
			scale *= .1;
		}
		return scale;
	}

	public TimelineWidget2 getWidget()
	{
		return mWidget;
	}

	public NoteSelection getSelection()
	{
		return mSelection;
	}
}
