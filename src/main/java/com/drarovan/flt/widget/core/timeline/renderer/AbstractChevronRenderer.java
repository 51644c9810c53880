/*
 * Paints timeline items as chevron-shaped markers on a TimelineWidget2. paintItem gathers the
 * item's start, vertical offset, width and height from the geometry overrides here and hands them
 * to the subclass's drawItemShape, which can build its outline with drawRightChevron or
 * drawLeftChevron. Marker2 items get a fixed width of markerWidth and are shifted so they end at
 * their tick rather than start there. setState and clearState store and clear the ItemState given
 * by the caller, and getState reads it back between the two calls.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.ItemShape;
import unnamed.ChevronItemPainter;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.ItemState;
import unnamed.RendererState;
import unnamed.Marker2;
import unnamed.NoteSelection;
import unnamed.SourcedItem;
import unnamed.TimelineItem;

public abstract class AbstractChevronRenderer extends
		BaseTimelineRenderer implements ChevronItemPainter {
	/**
	 * Shared by every instance and not final, so changing it alters the marker width for all
	 * chevron renderers; it is converted with toModelLength wherever it is used.
	 */
	protected static int markerWidth = 13;
	private ItemState state;

	public AbstractChevronRenderer(GraphicsContext graphics, TimelineWidget2 model,
			RenderContext renderContext, NoteSelection selection, LongRectangle bounds) {
		super(graphics, model, renderContext, selection, bounds);
		// Checked only when assertions are enabled; without them a null selection is accepted
		// here.
		assert (Assertions3.checkState(selection != null));
	}

	
	/** What paints over the lanes of the widget drawn for: its overlay renderer (null before it is attached). */
	public unnamed.OverlayPainter getOverlay() {
		final TimelineWidget2 widget = getContext2();
		return widget != null ? widget.getOverlayRenderer() : null;
	}

	@Override
	public void setState(double start, double duration, ItemState state) {
		this.state = state;
	}

	@Override
	public void clearState(double start, double duration, ItemState state) {
		this.state = null;
	}
	
	@Override
	public void paintItem(ItemShape item, double xOffset, TimelineItem type) {
		// Arguments map by position: clampedStart becomes position, measureValue the yOffset,
		// rawValue the width and measureOffset the yScale passed to drawItemShape.
		drawItemShape(getGraphics(), item, xOffset, type, isSelectedObject(item), isCurrentValue(item), clampedStart(item,
				xOffset), measureValue(item, xOffset, null, type), rawValue(
				item, xOffset), measureOffset(item, xOffset));
	}

	protected abstract void drawItemShape(GraphicsContext graphics, ItemShape item, double xOffset,
			TimelineItem type, boolean focused, boolean hovered,
			double position, double yOffset, double width, double yScale);
	

	protected void drawRightChevron(GraphicsContext graphics, double position,
			double yOffset, double width, double yScale, double taskLookahead) {
		// Only appends a closed path; filling or stroking is left to the caller. Every point is
		// pulled in by taskLookahead. With position 0, yOffset 0, width 40, yScale 20 and no
		// inset, the points are (0,0), (30,0), (40,10), (30,20), (0,20) and back: a box with a
		// point on the right.
		graphics.moveToPoint(position + taskLookahead, yOffset + taskLookahead);
		graphics.lineToPoint(position + width - yScale / 2 - taskLookahead * 0.5,
				yOffset + taskLookahead);
		graphics.lineToPoint(position + width - taskLookahead * 1.5, yOffset + yScale / 2);
		graphics.lineToPoint(position + width - yScale / 2 - taskLookahead * 0.5,
				yOffset + yScale - taskLookahead);
		graphics.lineToPoint(position + taskLookahead, yOffset + yScale - taskLookahead);
		graphics.lineToPoint(position + taskLookahead, yOffset + taskLookahead);
	}

	protected void drawLeftChevron(GraphicsContext graphics, double position,
			double yOffset, double width, double yScale, double taskLookahead) {
		// Mirror of drawRightChevron: the tip sits at the left, half the height in from position,
		// and the flat side is at position + width.
		graphics.moveToPoint(position + width - taskLookahead, yOffset + taskLookahead);
		graphics.lineToPoint(position + yScale / 2 + taskLookahead * 0.5, yOffset
				+ taskLookahead);
		graphics.lineToPoint(position + taskLookahead * 1.5, yOffset + yScale / 2);
		graphics.lineToPoint(position + yScale / 2 + taskLookahead * 0.5, yOffset
				+ yScale - taskLookahead);
		graphics.lineToPoint(position + width - taskLookahead, yOffset + yScale
				- taskLookahead);
		graphics.lineToPoint(position + width - taskLookahead, yOffset + taskLookahead);
	}

	@Override
	protected boolean isOutOfRange(Object item, double offset) {
	  // A marker counts as out of range when its ItemState adapter is enabled and has an owner;
	  // any other item never does.
	  if (item instanceof Marker2) {
	    ItemState context = ((Marker2) item).getAdapter(ItemState.class);
	    return context.isEnabled() && context.getOwner() != null;
	  }
      return false;
    }
	
	protected boolean isSourceEditable(Object item) {
		if (item instanceof SourcedItem) {
			final TimelineItem source = ((SourcedItem) item).getSource();
			if (source != null) {
				// Locked sources are not editable; items that have no source, or are not a
				// SourcedItem, also report false.
				return !source.isLocked();
			}
		}
		return false;
	}
	
	@Override
	protected double rawValue(Object item, double offset) {
		// The width ignores the item: every chevron is markerWidth wide.
		return toModelLength(markerWidth);
	}
	@Override
	protected double unsetValue(Object item, double offset) {
		return toModelLength(markerWidth);
	}
	
	@Override
	protected double computeStart(Object item, double offset) {
		double x = TimelineGridSnap.truncateToLong(toPixels(startTicks(item, offset,0)));
		if (item instanceof Marker2) {
		    // Moves the marker left so its right edge lands on its tick. With a converted width of
		    // 13 and a start at pixel 200, x becomes 188.
		    x -= toModelLength(markerWidth)-1;
		}
        return x;
    }
	
	@Override
	protected double computeEnd(Object item, double offset) {
		// Uses the superclass start, without the Marker2 shift, plus the marker width.
		return super.computeStart(item, offset) + toModelLength(markerWidth);
	}
	
	@Override
	protected double measureValue(Object item, double offset, ItemFilter itemFilter, TimelineItem type) {
		// Vertical placement starts one pixel below the widget's middle.
		return getContext2().getPixelHeight() / 2 + 1;
	}
	
	@Override
	protected double measureOffset(Object item, double offset) {
		// The int cast drops any fraction of the pixel height before one is subtracted.
		return (int) getContext2().getPixelHeight() - 1;
	}

	@Override
	protected double extraOffset(Object item, double pos) {
	    if (item instanceof Marker2) {
	        return 1;
	    } else {
	        return 0;
	    }
	}

	public TimelineWidget2 getContext2() {
		// Throws ClassCastException when the model is not a TimelineWidget2; getModel is
		// overridden to return this narrowed widget.
		return (TimelineWidget2) super.getModel();
	}
	@Override
	public Component getModel() {
		return getContext2();
	}

	public RendererState getState() {
		return state;
	}

	/**
	 * For a cue marker ruler: the rulers are timeline widgets (TimelineRulerBase), which the
	 * chevrons are drawn on.
	 */
	public AbstractChevronRenderer(GraphicsContext graphics, com.drarovan.flt.widget.core.timeline.CueMarkerRuler ruler,
			RenderContext renderContext, NoteSelection selection, LongRectangle bounds) {
		this(graphics, (TimelineWidget2) ruler, renderContext, selection, bounds);
	}
}
