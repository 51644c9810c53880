/*
 * Paints automation items on a timeline row as outlined, filled boxes, with an optional marker
 * arrow and a translucent wedge. paintPath reads the item's start, vertical position, width and
 * height from the inherited measure methods and skips items whose width is at most 1. It then
 * picks border and fill colours from the selection and range state before drawing. paintRegion and
 * paintOutline draw nothing, so all drawing goes through paintPath. The timeline that supplies row
 * height and theme colours is the base class's model, read back through getTimeline.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.SequenceTimelineWidgetBase;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AutomationPoint;
import unnamed.Color3;
import unnamed.Component;
import unnamed.GeometryRenderer;
import unnamed.LoopRegionSingleton;
import unnamed.NoteSelection;
import unnamed.PainterRegistry;
import unnamed.GeometryItem;
import unnamed.ItemState;
import unnamed.PathBuilder;
import unnamed.PlaceholderItem;
import unnamed.TimelineItem;
import unnamed.Painter;

public class AutomationLayerRenderer extends AbstractTimelineLayout implements GeometryRenderer {

	/**
	 * Shared painter list: the registry's default painter followed by the loop-region singleton.
	 */
	public static final Painter[] PAINTERS = new Painter[] {
		PainterRegistry.defaultPainter(),
		LoopRegionSingleton.getInstance()
	};

	public AutomationLayerRenderer(GraphicsContext graphics, TimelineWidget2 stripComponent, RenderContext topLevel, NoteSelection noteSelection, LongRectangle clipBounds) {
		super(graphics, stripComponent, topLevel, noteSelection, clipBounds);
	}

	/**
	 * Draws nothing; automation items are drawn only through paintPath.
	 */
	@Override
	public void paintRegion(double tx, double ty, ItemState geometry, TimelineItem item) {
	}

	@Override
	public void paintOutline(double tx, double ty, ItemState geometry, TimelineItem item) {
	}

	@Override
	public void paintPath(final GeometryItem point, double rowOffset, final TimelineItem item) {

		SequenceTimelineWidgetBase timeline = (getTimeline());
		GraphicsContext g = getGraphics();

		// ys is the item's vertical position and w and h its extent; h is always half the row
		// height minus one, from measureOffset below.
		final boolean isSelected = isSelectedObject(point);
		final double xs = clampedStart(point, rowOffset);
		final double ys = measureValue(point, rowOffset, null, item);
		final double w = rawValue(point, rowOffset);
		final double h = measureOffset(point, rowOffset);

		// itemHeight also serves as a one-pixel gap: it is added to the box's top and subtracted
		// from its width and height.
		double itemWidth = 1.0;
		double itemHeight = 1.0;

		// Only placeholder items carry a width for the wedge; for any other item exactItemWidth
		// stays 0 and the wedge block is skipped.
		double exactItemWidth = 0;
		if (item instanceof PlaceholderItem) {
			exactItemWidth = ((PlaceholderItem)item).getBounds().getWidth();
		}

		// Items at most 1 wide are not drawn, which also keeps w - itemHeight positive for the box
		// below.
		if (w <= itemHeight) {
			return;
		}

		final boolean isOutOfRange = isOutOfRange(point, rowOffset);
		final Color3 fillColor = colorFor(point, item, null);
		final Color3 bg = timeline.getTheme().getColors().getBackground(timeline);

		Color3 borderColor;
		Color3 fillColor2;
		// Points that are not fixed (see isOutOfRange) use background shades: the border shifts
		// the background's third component by 0.15 when selected or 0.10 otherwise, and the fill
		// leans 10% toward light or 5% toward dark. Fixed points use the item colour as border and
		// fill with the background, or with the item colour 40% toward dark when selected.
		if (isOutOfRange) {
			borderColor = isSelected ? bg.adjust(0, 0, 0.15f) : bg.adjust(0, 0, 0.10f);
			fillColor2 = isSelected ? bg.blend(Color3.LIGHT, 0.1f) : bg.blend(Color3.DARK, 0.05f);
		} else {
			borderColor = fillColor;
			fillColor2  = isSelected ? fillColor.blend(Color3.DARK, 0.4f) : bg;
		}

		DoubleRectangle rect;

		// Only automation points get the box and marker; other geometry items can still get the
		// wedge.
		if (point instanceof AutomationPoint) {
			// main point
			rect = new DoubleRectangle(xs + 0.5, ys + itemHeight + 0.5, w - itemHeight, h - itemHeight);

			computeEnd(point, rowOffset);

			g.setColor(borderColor);

			g.setPenWidth(1.);
			// The half-pixel offset puts the one-pixel stroke on pixel centres; the box is w-1 by
			// h-1, starting one pixel below ys.
			g.addRect(rect);
			g.restoreClip();

			// The half-pixel inset keeps the fill inside the stroke; a box too small to survive
			// the inset keeps only its outline.
			rect.inset(0.5);
			if (!rect.isEmpty()) {
				g.setColor(fillColor2);
				g.addRect(rect);
				g.fillPath();
			}

			// The marker arrow is drawn only when the point's item is active (see isMarked).
			if (isMarked(point)) {
				paintMarker(g, xs, ys + itemHeight, w, h, borderColor);
			}
		}

		// wedge as wide as the placeholder item, ending at the item's end position
		if (exactItemWidth > 0) {

			// The wedge uses the border colour at 40% alpha.
			g.setColor(borderColor.withAlpha(0.4f));

			final double start = computeStart(point, rowOffset);
			final double díff = unsetValue(point, rowOffset);
			// Pixel width as the difference of two pixel positions, so any fixed offset in
			// toPixels cancels out.
			double snappedItemWidth = toPixels(exactItemWidth) - toPixels(0);

			// Wedges 3 pixels wide or less are skipped.
			if (snappedItemWidth > 3) {
				// The wedge ends at start + díff and reaches back snappedItemWidth pixels; e.g.
				// start 100, díff 20 and width 30 give a span from 90 to 120.
				double wholeWidth = start + díff - snappedItemWidth;
				double top = ys + itemHeight + 1;
				double right = wholeWidth + snappedItemWidth;
				double bottom = top + h - 2;

				// Two triangles sharing the right edge are filled, a lower one rising from
				// bottom-left and an upper one along the top edge; where they overlap, the
				// translucent fills stack.
				g.moveTo(wholeWidth, bottom);
				g.lineTo(right, top);
				g.lineTo(right, bottom);
				g.closeSubpath();

				g.fillPath();

				g.moveTo(wholeWidth, top);
				g.lineTo(right, top);
				g.lineTo(right, bottom);
				g.closeSubpath();

				g.fillPath();
			}
		}
	}

	/**
	 * Fills an arrow-shaped pentagon inset 3 pixels from the box's left, top and bottom edges,
	 * with its tip at mid-height at toModelLength(10) from xs. It is drawn only when that tip
	 * distance is below w - 3, which keeps the shape inside the box.
	 */
	private void paintMarker(GraphicsContext g, double xs, double ys, double w, double h, Color3 borderColor) {

		long st = 3;
		long mx = toModelLength(5);
		long mxHalf = toModelLength(10);

		final double INNER_SIZE = 3;

		if (mxHalf < w - INNER_SIZE) {
			g.moveTo(xs + INNER_SIZE, ys + INNER_SIZE);
			g.lineTo(xs + mx, ys + INNER_SIZE);
			g.lineTo(xs + mxHalf, ys + h * 0.5);
			g.lineTo(xs + mx, ys + h - INNER_SIZE);
			g.lineTo(xs + INNER_SIZE, ys + h - INNER_SIZE);

			g.setColor(borderColor);
			g.fillPath();
		}
	}

	/**
	 * True only for an automation point whose item is present and active; any other object, or a
	 * point with no item, is not marked.
	 */
	protected boolean isMarked(Object selection) {
		if (selection instanceof AutomationPoint) {
			TimelineItem item = ((AutomationPoint)selection).getItem();
			if (item != null) {
				return item.isActive();
			}
		}
		return false;
	}

	/**
	 * Out of range here means an automation point that is not fixed; other objects never count,
	 * and rowOffset is not read.
	 */
	@Override
	protected boolean isOutOfRange(Object selection, double rowOffset) {
		if (selection instanceof AutomationPoint) {
			return !((AutomationPoint)selection).isFixed();
		}
		return false;
	}

	/**
	 * Every item's height is the row height truncated to int, halved with integer division, minus
	 * one; e.g. row height 25 gives 12 - 1 = 11.
	 */
	@Override
	protected double measureOffset(Object item, double position) {
		return  (int)getTimeline().getRowHeight()/2 - 1;
	}

	/**
	 * Casts the base class's model to the sequence timeline; a model of any other kind makes the
	 * cast throw ClassCastException.
	 */
	public SequenceTimelineWidgetBase getTimeline() {
		return (SequenceTimelineWidgetBase) super.getModel();
	}

	/**
	 * Routes getModel through getTimeline, so callers get the same object already cast.
	 */
	@Override
	public Component getModel() {
		return getTimeline();
	}

}
