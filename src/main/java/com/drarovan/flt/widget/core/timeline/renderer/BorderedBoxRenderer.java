/*
 * Draws SequenceBlock items as bordered rectangles on a SequenceTimelineWidgetBase. It picks the
 * theme's selected or default block colors and halves their alpha for items that are out of range.
 * Each box spans from the truncated start pixel to one past the truncated end pixel, starts at the
 * top of the widget, and is two model units shorter than its pixel height. paintRegion and
 * paintOutline only store and clear the passed ItemState.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.SequenceTimelineWidgetBase;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.theme.ThemeColorPair;
import com.drarovan.flt.widget.theme.ThemePalette;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Component;
import unnamed.GeometryRenderer;
import unnamed.ItemFilter;
import unnamed.ItemState;
import unnamed.NoteSelection;
import unnamed.GeometryItem;
import unnamed.SequenceBlock;
import unnamed.TimelineItem;

public class BorderedBoxRenderer extends AbstractTimelineLayout implements
		GeometryRenderer {
	private ItemState selection;

	public BorderedBoxRenderer(GraphicsContext graphics, SequenceTimelineWidgetBase model,
			RenderContext renderContext, NoteSelection selection, LongRectangle bounds) {
		super(graphics, model, renderContext, selection, bounds);
	}

	@Override
	public void paintRegion(double modelOffset, double itemBoxHeight, ItemState state, TimelineItem type) {
		this.selection = state;
	}

	@Override
	public void paintOutline(double modelOffset, double itemBoxHeight, ItemState state, TimelineItem type) {
		this.selection = null;
	}

	@Override
	public void paintPath(GeometryItem item, double itemEnd, TimelineItem type) {
		final GraphicsContext graphics = getGraphics();

		final double position = clampedStart(item, itemEnd);
		final double height = measureValue(item, itemEnd, null, type);
		final double width = rawValue(item, itemEnd);
		final double yScale = measureOffset(item, itemEnd);
		final float taskLookahead = 0.0f;

		// Items narrower than two pixels are skipped entirely.
		if (width < 2) {
			return;
		}
		// Only SequenceBlock items are drawn; other items produce nothing.
		if (item instanceof SequenceBlock) {
	        final boolean isOutOfRange = isOutOfRange(item, itemEnd);
	        final boolean found = isSelectedObject(item); 
			final SequenceTimelineWidgetBase context = getContext3();
			final ThemePalette themeSource = context.getTheme().getBlockColors();
			final ThemeColorPair colors = found  ? themeSource.getSelectedColors() : themeSource.getDefaultColors();
			Color3 centerColor = colors.getPrimary().resolve(context);
			Color3 edgeColor = colors.getSecondary().resolve(context);
			if (isOutOfRange) {
                centerColor = new Color3(centerColor.getRed(), centerColor.getGreen(), centerColor.getBlue(), 0.5f);
                edgeColor = new Color3(edgeColor.getRed(), edgeColor.getGreen(), edgeColor.getBlue(), 0.5f);
            } 
			// The half-pixel shift centres one-pixel lines on pixel rows. Because measureValue is
			// 0, the box top is at 1.5, and width and height each lose one pixel.
			DoubleRectangle r = new DoubleRectangle(position + taskLookahead + 0.5, height + 1 + taskLookahead + 0.5, width
					- 1 - taskLookahead * 2, yScale - 1 - taskLookahead * 2);
			graphics.setColor(centerColor);
			graphics.setLineWidth(1.0);
			graphics.appendRectangle(r);
			graphics.restoreClip();
			// The inner rectangle is inset by half a pixel and is filled with the edge color only
			// if something is left after the inset.
			r.inset(0.5);
			if (!r.isEmpty()) {
				graphics.setColor(edgeColor);
				graphics.appendRectangle(r);
				graphics.fillPath();
			}
		}
	}	

	@Override
	public Color3 colorFor(Object item, TimelineItem type, ItemFilter itemFilter) {
		// A fixed light grey, independent of item, type and filter.
		return new Color3(0.7f, 0.7f, 0.7f);
	}	
	
	@Override
	protected double rawValue(Object item, double offset) {
		// computeEnd adds one pixel, so this subtracts it back. With clamped bounds of 10 and 21
		// the width is 10, and it is never less than 1.
		return Math.max(1, clampedEnd(item, offset) - clampedStart(item, offset)
				- 1);
	}
	
	@Override
	protected double unsetValue(Object item, double offset) {
		// The truncated pixel extent, clamped so it never drops below zero.
		return Math.max(TimelineGridSnap.truncateToLong(computeEnd(item, offset) -computeStart(item, offset)), 0);
	}
	
	@Override
	protected double measureOffset(Object item, double offset) {
		return getContext3().getPixelHeight() - toModelLength(2);
	}
	
	@Override
	protected double computeStart(Object item, double offset) {
		return TimelineGridSnap.truncateToLong(toPixels(startTicks(item, offset, 0)));
	}

	@Override
	protected double computeEnd(Object item, double offset) {
		// One past the last pixel, so the span includes the end pixel.
		return TimelineGridSnap.truncateToLong(toPixels(endTicks(item, offset, 0)))+1;
	}

	@Override
	protected double measureValue(Object item, double offset, ItemFilter itemFilter, TimelineItem type) {
		return 0;
	}

	@Override
	public Component getModel() {
		return getContext3();
	}

	public SequenceTimelineWidgetBase getContext3() {
		return (SequenceTimelineWidgetBase) super.getModel();
	}
}
