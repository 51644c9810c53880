/*
 * Draws the inside of list-style items: for the visible part of a placeholder target it runs a
 * selection pass, a value-curve pass and, when the renderer's items list is non-empty, a highlight
 * pass, each also covering the part of the neighbor from findNeighbor(true) that starts before the
 * target. Rectangle acceptance always declines, and the measurement methods defer to
 * ItemListRenderer.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Color3;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;
import unnamed.TimelineItem;

public class ListRenderer extends ItemListRenderer {
	public ListRenderer(GraphicsContext graphics, AbstractTimelineWidget4 timeline, RenderContext context, NoteSelection selection, LongRectangle area, List list, long start, long end) {
		super(graphics, timeline, context, selection, area, list, start, end);
	}
	
	/**
	 * No item is accepted by a rectangle test.
	 */
	@Override
	public boolean acceptRect(PaintTarget paintTarget, ItemFilter item, PaintTarget target, double position, double from, double to, int index, DoubleRectangle rectangle) {
		return false;
	}
	
	@Override
	protected void drawDetails(PaintTarget target, GraphicsContext graphics, Color3 color, double time, double duration, double offset, double shift, double length, double width, double x, double y, double bottom, boolean selected, boolean hovered, boolean dragged, boolean muted, double scroll, double visibleStart, double visibleEnd) {
		// Empty targets draw nothing; others must be PlaceholderItem, as the cast below requires.
		if (target.isEmpty()) {
			return;
		}
		PlaceholderItem placeholder = (PlaceholderItem) target;
		double origin = target.getOffset();
		double inset = 0.0d;
		// Details sit one step above the bottom edge.
		double baseline = bottom - getStepSize();
		double scale = getViewport().getZoomModel().getScale();
		double indent = 0.0d;
		// Start and end are in the target's own time: the visible window minus the origin, clamped
		// to [0, duration]. Origin 10, window 12 to 40 and duration 20 give 2 to 20.
		double start = Math.max(visibleStart - origin, 0.0d) + 0.0d;
		double end = Math.min(visibleEnd - origin, target.getDuration()) - 0.0d;
		// Nothing is drawn when the target lies wholly outside the window.
		if (end <= start) {
			return;
		}
		PlaceholderItem neighbor = placeholder.findNeighbor(true);
		SelectionRenderer2 selectionRenderer = new SelectionRenderer2(graphics, getModel(), x + indent, baseline, color, hovered, dragged, false, false, items, getViewport());
		placeholder.drawWith(selectionRenderer, start, end, scale, origin);
		// A neighbor with a negative start offset reaches back before this target; each pass draws
		// that part, from its start offset to 0, with this target's origin.
		if (neighbor != null && neighbor.getStartOffset() < 0.0d) {
			neighbor.drawWith(selectionRenderer, neighbor.getStartOffset(), 0.0d, scale, target.getOrigin());
		}
		// Passes draw in order, so the curve lies over the selection and the highlight over both.
		ValueCurveRenderer curveRenderer = new ValueCurveRenderer(graphics, getModel(), x + indent, baseline, color, hovered, dragged, false, false, items, getViewport());
		placeholder.drawWith(curveRenderer, start, end, scale, origin);
		if (neighbor != null && neighbor.getStartOffset() < 0.0d) {
			neighbor.drawWith(curveRenderer, neighbor.getStartOffset(), 0.0d, scale, target.getOrigin());
		}
		// The highlight pass runs only when there are items.
		if (items != null && !items.isEmpty()) {
			ClipHighlightRenderer highlightRenderer = new ClipHighlightRenderer(graphics, getModel(), x + indent, baseline, color, hovered, dragged, false, false, items, getViewport());
			placeholder.drawWith(highlightRenderer, start, end, scale, origin);
			if (neighbor != null && neighbor.getStartOffset() < 0.0d) {
				neighbor.drawWith(highlightRenderer, neighbor.getStartOffset(), 0.0d, scale, target.getOrigin());
			}
		}
	}
	
	@Override
	protected double measureValue(Object value, double position, ItemFilter item, TimelineItem timelineItem) {
		return super.measureValue(value, position, item, timelineItem);
	}
	
	@Override
	protected double measureOffset(Object value, double position) {
		return super.measureOffset(value, position);
	}
}
