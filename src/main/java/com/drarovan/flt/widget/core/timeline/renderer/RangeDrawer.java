/*
 * Gives subclasses helpers to draw a single-time cursor line or a shaded time range over the
 * widget's full height, mapping times to x through the widget. Both helpers widen the current clip
 * by 5 pixels on each side before intersecting. drawThemedRange takes its colours from a
 * ThemeStyle and chooses the line for a zero-length range and the shaded range otherwise.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.theme.ThemeStyle;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.CompositeOp;

import unnamed.Assertions3;
import unnamed.Color3;

/**
 * Draws time ranges and cursor lines over a timeline widget.
 */
public abstract class RangeDrawer implements unnamed.OverlayPainter {

	protected final TimelineWidget2 widget;

	protected RangeDrawer(final TimelineWidget2 widget) {
		this.widget = widget;
	}

	/** Renders the component into the given context. */
	public abstract void paint(final GraphicsContext canvas);

	protected void drawCursorLine(final GraphicsContext g, final double pos, final Color3 themeColor) {
		g.beginPath();
		final LongRectangle clip = g.getClipBounds();
		// For example, a clip at x 100 with width 200 becomes x 95 with width 210.
		final LongRectangle newClip = new LongRectangle(clip.getX() - 5, clip.getY(), clip.getWidth() + 10,
				clip.getHeight());
		final long h = widget.getLongHeight();
		final long x = (long) TimelineGridSnap.roundToHalfOffset(timeToX(pos));
		// The line is one pixel wide and the widget's height, cut to the widened clip. An empty
		// result draws nothing but still ends the path.
		final LongRectangle lineClip = new LongRectangle(x, 0, 1, h).intersection(newClip);
		if (!lineClip.isEmpty()) {
			g.setColor(themeColor);
			g.clipToRect(lineClip);
			g.fillPath();
		}
		g.endPath();
	}

	protected void drawThemedRange(final GraphicsContext g, final double start, final double end,
			final ThemeStyle paint) {
		final Color3 fillColor = paint.getFill().getColor(widget);
		// Equal times go to drawCursorLine, because drawRange asserts that end is after start.
		if (start == end) {
			drawCursorLine(g, start, fillColor);
		} else {
			// The border colour goes in as the line colour and the fill colour as the area colour,
			// matching drawRange's parameter order.
			drawRange(g, start, end, paint.getBorder().getColor(widget), fillColor, CompositeOp.OVER);
		}
	}

	protected void drawRange(final GraphicsContext g, final double start, final double end,
			final Color3 lineColor, Color3 areaColor, final CompositeOp op) {
		assert Assertions3.check(end > start);
		g.beginPath();
		final DoubleRectangle clip = g.getBounds();
		final DoubleRectangle newClip = new DoubleRectangle(clip.getX() - 5, clip.getY(), clip.getWidth() + 10,
				clip.getHeight());
		final long h = widget.getLongHeight();
		final double x = TimelineGridSnap.roundToHalfOffset(timeToX(start));
		final double max = TimelineGridSnap.roundToHalfOffset(timeToX(end));
		final DoubleRectangle lineClip = new DoubleRectangle(x, 0, max - x, h).clip(newClip);
		final double minX = lineClip.getX();
		final double maxX = lineClip.getMaxX();
		if (!lineClip.isEmpty()) {
			g.addRect(lineClip);
			g.setColor(areaColor);
			// The fill uses the given compositing op, then OVER is restored for the edge lines.
			g.setOp(op);
			g.fillPath();
			g.setLineWidth(1);
			g.setColor(lineColor);
			g.setOp(CompositeOp.OVER);
			g.moveToDouble(minX, 0);
			g.lineToDouble(minX, h);
			g.moveToDouble(maxX, 0);
			g.lineToDouble(maxX, h);
			// restoreClip strokes the two edge lines; nothing is drawn when the range lies outside
			// the widened bounds.
			g.restoreClip();
		}
		g.endPath();
	}

	public double timeToX(final double time) {
		return widget.timeToX(time);
	}
}
