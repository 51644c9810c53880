/*
 * Drag interaction that marks a time range on a timeline widget and splits at the drag's end time
 * with the widget's active split tool when released. A press records its position. After the
 * pointer moves at least the drag threshold from that point, each drag event updates the range
 * around the initial time and the widget repaints. Gesture end updates once more if the threshold
 * was reached, then gives the range to the widget as a highlight. The split tool is cleared on
 * reset and at session end.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import unnamed.GestureStartEvent;
import unnamed.GestureEndEvent;
import unnamed.DragEvent;
import com.drarovan.base.geom.Point2D;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.SplitTool;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.HatchPainter;
import com.drarovan.windowing_system.NamedDataItem;

import unnamed.AppContext;
import unnamed.AbstractDragInteraction;
import unnamed.Color3;
import unnamed.Component;
import unnamed.InputModifiers;
import unnamed.GestureEvent;
import unnamed.MouseMoved;
import unnamed.MousePressed;
import unnamed.MouseReleased;

public class SplitEraseDragAction extends AbstractDragInteraction {

	/**
	 * Fixed end of the range: the other end follows the pointer.
	 */
	protected final double initialValue;
	protected double currentValue;
	protected double minValue, maxValue;
	protected double startX2;
	protected double startY2;
	protected DoublePoint lastPoint;
	/**
	 * Latches true after the threshold is first passed, so moving back near the press point keeps
	 * updating the range.
	 */
	protected boolean dragged;
	
	
	
	public SplitEraseDragAction(final double initialValue) {
		super();
		this.initialValue = initialValue;
		currentValue = initialValue;
		minValue = initialValue;
		maxValue = initialValue;
		
	
	
	}
	
	@Override
	protected boolean acceptsKeyPress()
	{
		return true;
	}
	
	@Override
	protected void onKeyPressed(final GraphicsContext sf)
	{
		// hatch the dragged time range
		if (minValue < maxValue) {
			
			final double xi = timeToX(minValue);
			final double yi = getPaintOffset();
			final double width = timeToX(maxValue) - xi;
			final double height = getPaintHeight();

			final float alpha = 0.1F;
			HatchPainter.paintHatch(sf, xi, xi, yi, width, height, Color3.DARK.withAlpha(alpha),
					Color3.LIGHT.withAlpha(alpha), 5);
		}
	}
	



	protected double getPaintHeight() {
		return getWidget().getHeight();
	}

	protected double getPaintOffset()
	{
		return 0;
	}

	@Override
	public NamedDataItem getCursorShape(final double x, final double y, final InputModifiers modifiers)
	{
		return StudioApplication.eraserTool;
	}
	
	@Override
	public String getHint(double x, double y, InputModifiers modifiers) {
		return AppContext.localize("mouse.split.desc");
	}
	
	@Override
	public String getSecondaryHint(double x, double y, InputModifiers modifiers) {
		return AppContext.localize("mouse.erase.desc");
	}
	@Override
	public void onGesture(GestureStartEvent d) {
		lastPoint = d.getPosition();
	}
	
	@Override
	public void onGestureEnd(GestureEndEvent d) {
		// The threshold is measured from the press point. A release that never passed it leaves
		// min and max at the initial value, so applyRange sets an empty range.
		if (dragged || d.getPosition().distanceTo((Point2D) lastPoint) >= getDragThreshold())
		{
			updateFromDrag(d);
		}
		
		applyRange();
		
		super.onGestureEnd(d);
	}

	@Override
	public void onDragEvent(DragEvent d) {
		super.onDragEvent(d);
        if (dragged || d.getPosition().distanceTo((Point2D) lastPoint) >= getDragThreshold())
        {
            dragged = true;
        	updateFromDrag(d);
		}
        getWidget().repaint();
	}
	
	protected void applyRange() {
		getWidget().setHighlightRange(minValue, maxValue, Double.NaN);
	}
	
	protected void updateFromDrag(final GestureEvent d) {
		
		final AbstractTimelineWidget4 widget = getWidget();
		final InputModifiers modifiers = d.getModifiers();
		
		 startX2 = d.getX();
		 startY2 = d.getY();
		 
	
		
		// For example, with an initial time of 4 and the pointer adjusted to 2.5, minValue becomes
		// 2.5 and maxValue 4.
		currentValue = widget.toLocalPosition(xToTime(startX2), modifiers);
		if (currentValue >= initialValue) {
			minValue = initialValue;
			maxValue = currentValue;
		} else {
			maxValue = initialValue;
			minValue = currentValue;
		}
	}
	
	
	 protected double getDragThreshold()
	    {
	        // For example, 5 pixels scaled by the widget's display scaling.
	        return getWidget().scaledPixels(5);
	    }
	
	 @Override
	protected void verifyReset() {
		 super.verifyReset();
		 final SplitTool tool = getSplitTool();
		 if (tool != null) {
			 tool.clear();
		 }
	}
	 
	 @Override
	 protected void commitDrag() {
		 getWidget().getSelection().notifyChanged();
		 super.commitDrag();
	 }
	 
	 @Override
	protected void onRelease(InputModifiers modifiers) {
		 super.onRelease(modifiers);
		 final SplitTool tool = getSplitTool();
		 
		 if (tool != null) {
			 // The split position is currentValue passed through toLocalPosition again with the
			 // release modifiers.
			 tool.splitAt(getWidget().toLocalPosition(currentValue, modifiers));
		 }
	}

	 
	 @Override
	protected void endSession() {
		super.endSession();
		 final SplitTool tool = getSplitTool();
		 
		 if (tool != null) {
			 tool.clear();
		 }
		
	}
	
	@Override
    public boolean acceptsDrag() {
        return true;
    }

	protected double xToTime(double x) {
		return getWidget().xToTime(x);
	}
	
	protected double timeToX(double time) {
		return getWidget().timeToX(time);
	}

	private SplitTool getSplitTool() {
		return getWidget().getActiveSplitTool();
	}
	
	public AbstractTimelineWidget4 getWidget()
	{
		// Assumes the owner is an AbstractTimelineWidget4. getOwner reads it through this method,
		// which calls super.getOwner(), so the two do not recurse.
		return (AbstractTimelineWidget4) super.getOwner();
	}

	@Override
	public Component getOwner()
	{
		return getWidget();
	}
	
}
