/*
 * Hit-tests only the overlap zone at the left handle of an item whose value is negative, where it
 * reaches back over its neighbor; rectangle tests never hit. The point must also lie in the row's
 * vertical band, and setEdgeFlags limits the zone to its left or right half.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.ParameterHost;
import unnamed.TimelineItem;

public class EdgeHitTester extends ListRenderer2 {
	
	/**
	 * Both edges start enabled, so by default the whole overlap span is hit.
	 */
	private boolean leftEnabled = true;
	private boolean rightEnabled = true;
	
	public EdgeHitTester(GraphicsContext graphics, AbstractTimelineWidget4 timeline, RenderContext context, NoteSelection selection, LongRectangle area, long start, int row, List list) {
		super(graphics, timeline, context, selection, area, start, row, list);
	}
	
	/**
	 * Rectangle selection never picks up an edge.
	 */
	@Override
	public boolean hitTestRect(ItemFilter item, ItemFilter other, PaintTarget target, double position, double from, double to, int index, DoubleRectangle rectangle) {
		return false;
	}
	
	@Override
	public boolean hitTestPoint(ItemFilter item, ItemFilter other, PaintTarget target, double position, double from, double to, int index, DoublePoint point) {
		double y = point.getY();
		if (item.isLeftHandle() && y >= top && y <= top + height) {
			// Left-handle items are cast to ParameterHost here; any other type throws
			// ClassCastException.
			ParameterHost parameters = (ParameterHost) item;
			double value = parameters.getValue();
			// Only a negative value marks an overlap, capped by the neighbor's length: value -4
			// with a neighbor 3 long gives overlap 3, spanning position - 3 to position.
			if (value < 0) {
				ParameterHost neighbor = parameters.findNeighbor(false);
				if (neighbor != null) {
					double overlap = Math.min(Math.abs(value), neighbor.getLength());
					double start = position - overlap;
					double startX = toPixels(start);
					double endX = toPixels(position);
					double left = startX;
					double right = endX;
					// with only one edge enabled, only that half of the overlap is hit
					if (!leftEnabled || !rightEnabled) {
						// For a span from pixel 100 to 160, left-only hits [100, 130) and
						// right-only hits [130, 160).
						if (leftEnabled) {
							right = startX + (endX - startX) / 2D;
						} else {
							left = startX + (endX - startX) / 2D;
						}
					}
					// The right end is exclusive, so the midpoint falls in only one half.
					return point.getX() >= left && point.getX() < right;
				}
			}
		}
		return false;
	}
	
	@Override
	protected double measureValue(Object value, double position, ItemFilter item, TimelineItem timelineItem) {
		return super.measureValue(value, position, item, timelineItem);
	}
	
	@Override
	protected double measureOffset(Object value, double position) {
		return super.measureOffset(value, position);
	}
	
	/**
	 * Read on each hit test, so new flags apply to the next test.
	 */
	public void setEdgeFlags(boolean left, boolean right) {
		leftEnabled = left;
		rightEnabled = right;
	}
}
