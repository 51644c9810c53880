/*
 * Draws each note as a cached handle shape at its x and y, skipping notes whose time lies outside
 * the segment being painted. Two colours are chosen per note and depend on the selected flag.
 * Unselected notes pair the inherited fill with the fixed noteColor, while selected ones use the
 * inherited fill for both. Hovering darkens the first colour and makes the second black. Handle
 * height, padding and hit area all scale with getStepSize, and hit testing grows the measured
 * bounds by three steps.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Component;
import unnamed.CrossingSource;
import unnamed.ItemFilter;
import unnamed.NoteEvent;
import unnamed.NoteItem;
import unnamed.NoteSelection;
import unnamed.HandleShapes;
import unnamed.PaintTarget;
import unnamed.TimelineItem;

/**
 * Renders note items as handle shapes.
 */
public class NoteRenderer2 extends AbstractNoteRenderer {

	/**
	 * The second colour for unselected notes. It stays Color3.DEFAULT until setNoteColor is
	 * called.
	 */
	protected Color3 noteColor = Color3.DEFAULT;
	private boolean selected;

	public NoteRenderer2(GraphicsContext g, AbstractTimelineWidget4 ie, RenderContext renderContext,
			ItemSource itemSource, NoteSelection clipModel, LongRectangle clipBounds, CrossingSource evs,
			long start, int length) {
		// Delegates with compact set to false.
		this(g, ie, renderContext, itemSource, clipModel, clipBounds, false, evs, start, length);
	}

	public NoteRenderer2(final GraphicsContext gfxCtx, final AbstractTimelineWidget4 widget,
			final RenderContext renderContext, final ItemSource source, final NoteSelection content,
			final LongRectangle bounds, final boolean compact, CrossingSource evs, final long clipStart,
			final int clipLength) {
		super(gfxCtx, widget, renderContext, source, content, bounds, compact, evs, clipStart, clipLength);
	}

	@Override
	protected void paintItem(final NoteEvent obj, final ItemFilter ctx, final TimelineItem clip,
			final GraphicsContext gfxCtx,
			final double time, final double x, final double y, final boolean hovered, final double noteViewLen,
			final boolean empty, final boolean writable, final boolean visibleMarker, final double segStart,
			final double segEnd,
			final boolean bypassed) {

		// Skips times outside segStart to segEnd, inclusive. A NaN time also fails the test and is
		// skipped.
		if (!(time >= segStart && time <= segEnd)) {
			return;
		}
		final double padding = getPadding();

		Color3 fill = getNoteColor(hovered, writable || bypassed, ctx, clip);
		Color3 darkColor = getFillColor(hovered, writable || bypassed, ctx, clip);

		if (hovered) {
			fill = getDimmedColor(fill);
			darkColor = getNoFillColor(darkColor);
		}
		// Shifts both coordinates by half of unsetValue, rounded up; for example, step size 1
		// gives 9, so the shift is 5.
		final double yOffset = Math.ceil(0.5f * unsetValue(obj, time));
		// The last argument is 1 for selected notes and 1.75 times the context's scale otherwise.
		RenderCache.getInstance().draw(gfxCtx, x + yOffset, y + yOffset, padding, darkColor, fill,
				isSelected() ? 1 : 1.75 * gfxCtx.getScale());
	}

	public static void drawHandle(GraphicsContext g, Component context,
			double x, double y, double minSize) {
		double scale = minSize / 2;
		int p = 16;

		HandleShapes.draw(g, x, y, minSize, p);
	}

	@Override
	protected double extraOffset(final Object obj, final double pos) {
		return 0.5;
	}

	@Override
	protected double measureValue(final Object obj, final double pos, ItemFilter ctx,
			TimelineItem clip) {
		// Moves the row top up by half of measureOffset, rounded up, so the value falls at the
		// handle's middle; for example, step 1 gives height 9 and moves it up 5.
		return super.measureValue(obj, pos, ctx, clip)
				- Math.ceil(0.5 * measureOffset(obj, pos));
	}

	@Override
	protected double measureOffset(final Object obj, final double scrollpos) {
		return Math.ceil(9.0) * getStepSize();
	}

	protected double getPadding() {
		return (isSelected() ? 2 : 4) * getStepSize();
	}

	@Override
	protected double unsetValue(final Object obj, final double scrollpos) {
		return Math.ceil(9.0) * getStepSize();
	}

	public boolean hitTest(final NoteItem obj, final ItemFilter ctx,
			final PaintTarget content, final double x, final double y,
			final double scroll, final int mouseX, final DoublePoint mousepos) {
		final DoubleRectangle bounds = computeBounds(obj, ctx, content, x, y, scroll, mouseX);
		// The bounds grow by three step sizes before the point test, so clicks just outside the
		// measured handle still hit.
		bounds.grow(3 * getStepSize());
		return bounds.contains(mousepos);
	}

	public Color3 getFillColor(final boolean hovered, final boolean drawAlways, ItemFilter ctx,
			TimelineItem clip) {
		// Selected notes take the note colour. Others take the fixed noteColor set through
		// setNoteColor.
		if (isSelected()) {
			return getNoteColor(hovered, drawAlways, ctx, clip);
		}
		return noteColor;
	}

	/** The colour of a note: the renderer's fill colour (see setFillColor). */
	public Color3 getNoteColor(final boolean hovered, final boolean drawAlways, final ItemFilter ctx,
			final TimelineItem clip) {
		return super.getFillColor(hovered, drawAlways, ctx, clip);
	}

	/** The colour of a hovered note: its colour, darker. */
	public Color3 getDimmedColor(final Color3 noteColor) {
		return noteColor.darker();
	}

	public Color3 getNoFillColor(Color3 darkColor) {
		// Returns black whatever it is given. paintItem uses it for the second colour of hovered
		// notes.
		return Color3.BLACK;
	}

	public void setNoteColor(final Color3 hsl) {
		noteColor = hsl;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public boolean hitTestPoint(final Object dataObj, final ItemFilter ctx,
			final PaintTarget content, final double x, final double y,
			final double scroll, final int mouseX, final DoublePoint mousepos) {
		// dataObj must be a NoteItem, or the cast throws ClassCastException.
		return hitTest((NoteItem) dataObj, ctx, content, x, y, scroll, mouseX, mousepos);
	}

}
