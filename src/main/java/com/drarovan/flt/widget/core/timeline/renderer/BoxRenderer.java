/*
 * Draws each event as a small filled wedge in a square cell at the event's position, colored from
 * its enabled, accepted, selected, hovered and dragged state and its value; measureOffset reports
 * the same fixed row height as the cell.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.EventSource;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.ParameterHost;

public class BoxRenderer extends BandRenderer {
	public BoxRenderer(GraphicsContext graphics, AbstractNoteTimeline timeline, RenderContext context, NoteSelection selection, LongRectangle area, int row, double start, double size) {
		super(graphics, timeline, context, selection, area, row, start, size);
	}
	
	/**
	 * The color and graphics state are set only inside the bounds check, so an item outside the
	 * bounds leaves the graphics untouched. With no parameter host the event counts as enabled.
	 */
	@Override
	public void drawEvent(EventSource source, ClipContent clip, ParameterHost parameters, PaintTarget target, double position, double from, double to, int index, boolean selected, boolean hovered, boolean dragged) {
		DoubleRectangle itemBounds = computeItemBounds(source, clip, target, position, from, to, index);
		boolean enabled = parameters == null || parameters.mapForward(target);
		if (itemBounds.intersects(bounds)) {
			boolean accepted = getContext().acceptsTarget(source);
			GraphicsContext graphics = getGraphics();
			Color3 color = stateColor(enabled, accepted, selected, hovered, dragged, source.getValue());
			graphics.setPenWidth(getStepSize());
			graphics.setColor(color);
			double x = itemBounds.getX();
			double y = itemBounds.getY();
			double width = itemBounds.getWidth();
			double height = itemBounds.getHeight();
			// Top edge at full width, down one pixel, diagonally to one pixel right of the
			// bottom-left corner, then up the left edge: a right-angled wedge filling the
			// upper-left half.
			graphics.moveTo(x, y);
			graphics.lineTo(x + width, y);
			graphics.lineTo(x + width, y + 1);
			graphics.lineTo(x + 1, y + height);
			graphics.lineTo(x, y + height);
			graphics.lineTo(x, y);
			graphics.fillPath();
		}
	}
	
	@Override
	public DoubleRectangle computeItemBounds(EventSource source, ClipContent clip, PaintTarget target, double position, double from, double to, long index) {
		// The cell is height by height, its left edge half a pixel left of the snapped pixel of
		// the position; the other arguments do not affect it.
		double x = TimelineGridSnap.roundToHalfOffset(toPixels(position)) - 0.5D;
		return new DoubleRectangle(x, top, height, height);
	}
	
	/**
	 * Every value at every position gets the row height, the cell's side.
	 */
	@Override
	protected double measureOffset(Object value, double position) {
		return height;
	}
}
