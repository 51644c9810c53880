/*
 * Shows how a clip's warp events stretch time, as a tinted strip along the bottom of the content
 * area. paintEvents walks the clip's event index. beginEvents resets the previous event and the
 * pixel limits; then each paintItem draws the segment between the previous event and the current
 * one, and records the current one for the next call. drawStretchRatio picks each segment's tint
 * by comparing the source distance between the two events with their span under the warp mapping.
 * Most generic geometry overrides throw IllegalStateException, so bounds must come from
 * computeItemBounds or getItemBounds.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Assertions3;
import unnamed.Color3;
import unnamed.ClipContent;
import unnamed.ClipEventPainter;
import unnamed.Component;
import unnamed.EventIndex;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.NoteCursor;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.Parameter2;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.TimelineItem;
import unnamed.WarpData;
import unnamed.WarpEvent;

public class StretchRenderer extends BaseTimelineRenderer implements Parameter2, ClipEventPainter  {
	/**
	 * Position and event from the previous call to paintItem; lastItem is null until the first
	 * event of a run.
	 */
	private double			lastPos;
	private WarpEvent		lastItem;
	/**
	 * Pixel limits of the current run, set in beginEvents; every segment is clipped to them.
	 */
	private double			minX;
	private double			maxX;

	public StretchRenderer(GraphicsContext graphics, AbstractNoteTimeline model, RenderContext renderContext, NoteSelection selection,	LongRectangle bounds) {
		super(graphics, model, renderContext, selection, bounds);
	}

	@Override
	public void paintItem(WarpEvent item, ClipContent clip, ParameterHost renderOverlay,
			PlaceholderItem placeholder, double itemEnd, int index, double originX, double xOffset) {
		// A segment is drawn once the event that closes it arrives.
		if (lastItem != null) {
			final DoubleRectangle itemBounds = getItemBounds(item, clip, renderOverlay, placeholder, itemEnd, index, originX, xOffset);
			final double x = itemBounds.getX();
			final double w = itemBounds.getWidth();
			final double y = itemBounds.getY();
			final double h = itemBounds.getHeight();
			// Selection state comes from the render context, and isCurrentValue is what gets
			// passed on as editable.
			final boolean selected = getContext().isSelected(item);
			drawStretchItem(getGraphics(), item, itemEnd, selected, isCurrentValue(item), x, y, w, h, originX, xOffset);
		}
		// The first event after beginEvents has no predecessor, so nothing is drawn before it;
		// that call only seeds lastPos and lastItem.
		lastPos = itemEnd;
		lastItem = item;
	}

	@Override
	protected double rawValue(Object item, double offset) {
		// These geometry hooks are blocked, so no caller can get per-item geometry that ignores
		// the previous event.
		throw new IllegalStateException("Use getBounds instead.");
	}

	@Override
	protected double unsetValue(Object item, double offset) {
		throw new IllegalStateException("Use getBounds instead.");
	}
	
	@Override
	public double extraOffset(Object item, double pos) {
		throw new IllegalStateException("Use getBounds instead.");
	}
	
	@Override
	protected double clampedStart(Object item, double offset) {
		throw new IllegalStateException("Use getBounds instead.");
	}

	@Override
	protected double measureOffset(Object item, double offset) {
		throw new IllegalStateException("Use getBounds instead.");
	}
	
	@Override
	public boolean isStretchable() {
		return true;
	}

	public DoubleRectangle computeItemBounds(final WarpEvent item, ClipContent clip, ParameterHost renderOverlay, 
			PlaceholderItem placeholder, double itemEnd, int index, double originX, double xOffset) {
		// x is the later of the run's left limit and the previous event's pixel. The width stops
		// at the earlier of the right limit and this event, and is never negative: limits of 100
		// to 300 with events at pixels 80 and 150 give x 100 and width 50.
		final TimelineContentWidget timeline = getTimeline();
		double minX = toPixels(lastPos);
		double maxX = toPixels(itemEnd);
		// The strip is three model units tall, and its bottom sits on the bottom of the content
		// area.
		final double markerHeight = toModelLength(3);
		double y = timeline.getContentY() + timeline.getContentHeight() - markerHeight;
		double x = Math.max(this.minX, minX);
		double w = Math.max(0, Math.min(this.maxX, maxX)-x);
		return new DoubleRectangle(x, y, w, markerHeight);
	}
	
	public DoubleRectangle getItemBounds(WarpEvent item, ClipContent clip, ParameterHost renderOverlay, 
			PlaceholderItem placeholder, double itemEnd, int index, double originX, double xOffset) {
		return computeItemBounds(item, clip, renderOverlay, placeholder, itemEnd, index, originX, xOffset);
	}
	
	@Override
	public boolean eventContainsLocation(WarpEvent thisObject, ItemFilter itemFilter, PaintTarget object, double xOffset,
			double width, double originX, int index, DoublePoint location) {
		throw new IllegalStateException("Use the other eventContainsLocation instead.");
	}

	@Override
	public boolean eventBoundsIntersectWithRect(WarpEvent thisObject,
			ItemFilter itemFilter, PaintTarget object, double width,
			double originX, double y, int index, DoubleRectangle rect) {
		throw new IllegalStateException("Use the other eventBoundsIntersectWithRect instead.");
	}	

	@Override
	protected double measureValue(Object item, double offset,
			ItemFilter itemFilter, TimelineItem type) {
		throw new IllegalStateException("Use getBounds instead.");
	}

	@Override
	public DoubleRectangle getItemBoundsAt(WarpEvent eventItem,
			ItemFilter itemFilter, PaintTarget paintTarget, double width,
			double originX, double xOffset, long itemIndex) {
		throw new IllegalStateException("Use the other getBounds instead.");
	}

	@Override
	protected double computeStart(Object item, double offset) {
		throw new IllegalStateException("Use getBounds instead.");
	}
	
	@Override
	public void onViewportChanged(double thisObject, double width, int index,
			int object) {
	}

	@Override
	public void onFrameStart() {
	}

	@Override
	public void beginEvents(double start, double end, EventIndex eventIndex) {
		// Must run before the first paintItem of a clip; otherwise the first segment would join an
		// event from the previous run.
		lastItem = null;
		lastPos = start;

		this.minX = toPixels(start);
		this.maxX = toPixels(end);
	}
	
	@Override
	public void endEvents(double start, double end, EventIndex eventIndex) {
	}


	/**
	 * Notes are not drawn by this renderer.
	 */
	@Override
	public void paintNote(NoteCursor cursor, Note item, PaintTarget clip,
			MidiNoteTarget offset, double xOffset, double originX, double width,
			double y, double height, double position, int focused,
			boolean hover, boolean index, boolean value, boolean selected,
			boolean object, boolean active) {
	}


	@SuppressWarnings("unchecked")
	@Override
	public void paintEvents(ClipContent clip, ParameterHost renderOverlay, 
			PlaceholderItem placeholder, MidiNoteTarget offset,
			double xOffset, double originX, double width, 
			double position, double y, double height, 
			int itemIndex, boolean hover, boolean member,
			boolean selectionState, boolean focused, boolean value, boolean object) {
		EventIndex eventIndex = clip.getEventIndex();
		// start is xOffset plus width, and end adds originX. These become the run limits and are
		// also passed to paintItem as its originX and xOffset.
		double start = xOffset + width;
		double end = start + originX;
		final List<?> events = eventIndex.getEvents();
		beginEvents(start, end, eventIndex);
		// The unchecked cast assumes every event in the index is a WarpEvent; any other type
		// raises ClassCastException inside the loop.
		for(WarpEvent event : (List<WarpEvent>) events) {
			// A cancelled paint stops early but still reaches endEvents.
			if (isCancelled()) {
				break;
			}
			// The event start is shifted by xOffset to give the position where this segment ends.
			final double itemEnd = xOffset + event.getStart();
			paintItem(event, clip, renderOverlay, placeholder, itemEnd, itemIndex, start, end);
		}
		endEvents(start, end, eventIndex);
	}


	protected void drawStretchItem(GraphicsContext graphics, WarpEvent item, double itemEnd, boolean selected, boolean editable, double x, double y, double w, double h, double originX, double width) {
		drawStretchRatio(graphics, item, itemEnd, selected, x, y, w, h, originX, width);
	}
	
	public void drawStretchRatio(GraphicsContext graphics, WarpEvent item, double pos, boolean selected, double x, double y, double w, double h, double originX, double width) {
		
		// Relies on paintItem calling this only when a previous event exists.
		assert (Assertions3.check(lastItem != null));
		
		double warpEventLength = item.getSourcePosition() - lastItem.getSourcePosition();
		
		final WarpData context = item.getAdapter(WarpData.class);
		
		// Span of the warp mapping between the previous position and the current one.
		final double stretchPos = context.getMapping().span(this.lastPos, pos);

		double stretchRatio;
		// A span of zero or less yields a ratio of 1, which the next check treats as unstretched,
		// so nothing is drawn.
		if (stretchPos > 0) {
			stretchRatio = warpEventLength / stretchPos;
		} else {
			stretchRatio = 1.0;
		}

		// Ratios within one millionth of 1 draw nothing.
		if (Math.abs(stretchRatio - 1.0) < 0.000001) {
			return;
		}

		// The bounds are truncated to whole pixels and intersected with the renderer bounds; an
		// empty result skips painting.
		final LongRectangle r = bounds.intersection((long) x, (long) (y), (long) w, (long) (h));
		if (!r.isEmpty()) {
			graphics.clipToRect(r);
			// Ratios below 1 are tinted with hue 0 and ratios above 1 with hue 180. Alpha starts
			// at 0.2 and rises by 0.7 times the distance from 1, so a ratio of 0.5 or 1.5 gives
			// alpha 0.55.
			if (stretchRatio < 1.0) {
				graphics.setColor(Color3.fromHsb(0.0f, 0.7f, 0.8f).withAlpha((float) (0.2 + 0.7 * (1.0 - stretchRatio))));
			} else {
				graphics.setColor(Color3.fromHsb(180.0f, 0.7f, 0.8f).withAlpha((float) (0.2 + 0.7* (stretchRatio - 1.0 ))));
			}
			graphics.fillPath();
		}
	}

	
	public TimelineContentWidget getTimeline() {
		// Throws ClassCastException unless the model is a TimelineContentWidget; getModel returns
		// the same narrowed object.
		return (TimelineContentWidget) super.getModel();
	}
	@Override
	public Component getModel() {
		return getTimeline();
	}

}
