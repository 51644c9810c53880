/*
 * A horizontal drag tool whose target is always one fixed value, whatever the pointer position. On
 * release it previews that value on the owner axis's SplitTool model, and at session end it
 * cancels the preview unless the model is committed. On commit it writes the value only if the
 * pointer never left its press point. Hints show the value as the model formats it.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Orientation;

import unnamed.DragEvent;
import unnamed.InputModifiers;
import unnamed.ZoomPanDragTool;

public class FixedValueEdit extends ZoomPanDragTool
{

	/**
	 * Set by the first drag event that lands off the press position; it is never reset in this
	 * class.
	 */
	private boolean dirty;
	final CreateTimelineTool owner;

	public FixedValueEdit(final CreateTimelineTool owner, final double fixedValue)
	{
		super(owner, Orientation.HORIZONTAL);
		this.owner = owner;
		this.fixedValue = fixedValue;
	}

	/**
	 * @see ZoomPanDragTool#computeTarget(double)
	 */
	@Override
	protected double computeTarget(final double pos)
	{
		return fixedValue;
	}

	@Override
	protected void onRelease(final InputModifiers e)
	{
		super.onRelease(e);
		final SplitTool model = owner.axis.getModel();
		if (null != model)
		{
			model.previewValue(fixedValue);
		}
	}

	@Override
	protected void endSession()
	{
		super.endSession();
		final SplitTool model = owner.axis.getModel();
		if (null != model && ! model.isCommitted())
		{
			model.cancelPreview();
		}
	}

	@Override
	public void onDragEvent(final DragEvent e)
	{
		super.onDragEvent(e);
		// Exact coordinate equality is used, so a move of any distance counts as a change.
		if (e.getX() != getPressX() || e.getY() != getPressY())
		{
			dirty = true;
		}
	}

	@Override
	protected void commitDrag()
	{
		super.commitDrag();
		if (! dirty)
		{
			final SplitTool model = owner.axis.getModel();
			if (null != model)
			{
				model.commitValue(fixedValue);
			}
		}
	}

	@Override
	protected void onMove(final double x, final double y)
	{
		// The note selection is invalidated before the base class moves.
		owner.axis.getNoteSelection().invalidate();
		super.onMove(x, y);
	}

	@Override
	public String getHint(final double y, final double x, final InputModifiers e)
	{
		final SplitTool model = owner.axis.getModel();
		if (null != model)
		{
			return model.formatValue(fixedValue);
		}
		return super.getHint(y, x, e);
	}

	private final double fixedValue;

}
