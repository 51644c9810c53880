/*
 * Paints and hit-tests the marker of read-only items whose parameters are WarpMode.RAW. paintItem
 * passes only read-only items to the inherited paint. drawClipBody then draws, when the warped,
 * beat-rounded time falls within minLength of the item's time, a vertical line at the left or
 * right edge of the given bounds and a handle bar along the bottom of the band.
 * computeMarkerBounds and computeHandleBounds place rectangles at the warped time. They reach
 * right from it when the start value is not above the end value, and left from it otherwise. A
 * point hit requires a visible read-only item whose warped time lies in its span, and rectangle
 * tests never match.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import unnamed.BeatMath;
import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.TimeMapper;
import unnamed.WarpMode;

/**
 * Paints the marker of items that are in raw warp mode.
 */
public class RawItemRenderer extends ClipItemRenderer {
    /**
     * When set, every marker is drawn in the highlight colour instead of the holder-derived one.
     */
    private final boolean highlighted;

    public RawItemRenderer(final GraphicsContext canvas, final AbstractTimelineWidget4 model,
                           final RenderContext viewport, final NoteSelection context,
                           final LongRectangle bounds, final long start, final int offsety,
                           final boolean highlighted) {
        super(canvas, model, viewport, context, bounds, start, offsety);
        this.highlighted = highlighted;
    }

    @Override
    public void paintItem(final ClipContent clip, final ParameterHost item, final PlaceholderItem holder,
                          final MidiNoteTarget ownComputation, final double leftSide, final double rightSide,
                          final double top, final double height, final double minLength, final double alpha,
                          final int size, final boolean extend, final boolean active, final boolean highlight1,
                          final boolean inRect, final boolean isHighlighted, final boolean subSelected) {
        // Items that are not read-only are skipped entirely, so this renderer gives them no body
        // or marker.
        if (item.isReadOnly()) {
            super.paintItem(clip, item, holder, ownComputation, leftSide, rightSide, top, height, minLength, alpha,
                    size, extend, active, highlight1, inRect, isHighlighted, subSelected);
        }
    }

    @Override
    protected void drawClipBody(final GraphicsContext g, final ClipContent clip, final ParameterHost item,
                                final PlaceholderItem holder, final MidiNoteTarget ownComputation, final int size,
                                final double leftSide, final double rightSide,
                                final double top, final double height, final double minLength,
                                final double alpha, final boolean extend, final boolean active, final boolean highlight1,
                                final boolean inRect, final boolean isHighlighted,
                                final DoubleRectangle bounds) {
        // Only raw warp mode draws anything; other modes leave the body unpainted.
        if (item.getParameters() == WarpMode.RAW) {
            final double time = leftSide - rightSide;
            final TimeMapper mapper = (TimeMapper) item.getTimeMapper();
            // The size of the change between start and end values, never negative, which feeds the
            // mapping's warp.
            final double value = Math.abs(item.getStartValue() - item.getEndValue());

            // The marker is drawn only when the warped time, rounded to a beat, is no more than
            // minLength past time.
            if (BeatMath.roundToBeat(time + mapper.getMapping().warp(time, value)) <= time + minLength) {

                final boolean highlighted1 = isHighlighted || (item != null
                        && item.isHighlightedFor(holder));
                final double midX = bounds.getX();
                final double midRight = bounds.getMaxX() - 0.5;
                // The vertical extent comes from the renderer's top and height fields, not from
                // this method's top and height parameters.
                final double midTop = this.top;
                final double midBottom = midTop + this.height;
                Color3 color = holder.getColor();
                // The constructor flag overrides every other state; otherwise the holder colour is
                // adjusted for the per-item highlight and the in-rectangle state.
                Color3 adjustedColor = highlighted ? Color3.HIGHLIGHT
                        : NoteColors.adjustHue(getModel(), color, highlighted1,
                        inRect);
                // Rising or equal values put the line at the left edge of bounds, falling
                // values at its right edge; the right edge is pulled in by half a pixel so a
                // one-pixel stroke stays inside the rectangle.
                final double effectiveX = item.getStartValue() <= item.getEndValue() ? midX : midRight;
                g.setColor(adjustedColor);
                // The line is as wide as the step size.
                g.setPenWidth(getStepSize());
                g.moveTo(effectiveX, midTop);
                g.lineTo(effectiveX, midBottom);
                g.stroke();
                final int hsize = (int) handleSize();
                final int handleOffsetX = (int) (effectiveX - midX);
                // The handle bar always spans the whole bounds width and sits flush with the
                // bottom of the band, whichever edge carries the line.
                g.fillRect(midX, midBottom - hsize, midRight - midX, hsize);
                g.fillPath();
            }
        }
    }

    /**
     * Handle size as toModelLength gives it for 9. It sets the bar height when drawing, twice the
     * marker width limit and once the handle width.
     */
    private long handleSize() {
        return toModelLength(9L);
    }

    @Override
    protected DoubleRectangle computeMarkerBounds(final ItemFilter item, final PaintTarget target, final long count,
                                                  final double position, final double offset, final double length) {
        final TimeMapper mapper = (TimeMapper) item.getTimeMapper();
        final ParameterHost host = (ParameterHost) item;
        final double value = Math.abs(host.getStartValue() - item.getEndValue());
        // Unlike drawClipBody, the warp here is taken at position, and the time is shifted back by
        // offset.
        final double time = (position - offset) + mapper.getMapping().warp(position, value);
        final double hsize = handleSize();
        final double left;
        final double right;
        final double ptr = toPixels(time);

        // For rising or equal values, the marker reaches right from the warped pixel, at most two
        // handle sizes, and stops at the item's end pixel. With a handle size of 9, a warped pixel
        // of 300 and an end pixel of 310, it spans 300 to 310.
        if (host.getStartValue() <= host.getEndValue()) {
            left = TimelineGridSnap.truncateToLong(ptr);
            right = Math.min(left + 2 * hsize, TimelineGridSnap.truncateToLong(toPixels(position + length)));
        } else {
            // Falling values mirror this: the marker reaches left and stops at the item's start
            // pixel.
            right = TimelineGridSnap.truncateToLong(ptr);
            left = Math.max(right - 2 * hsize, TimelineGridSnap.truncateToLong(toPixels(position)));
        }

        // The width is at least one pixel, so the rectangle never collapses to zero width or less.
        final double widthActual = Math.max(right - left, 1);
        return new DoubleRectangle(left, this.top, widthActual, this.height);
    }

    @Override
    protected DoubleRectangle computeHandleBounds(final ItemFilter item, final PaintTarget target,
                                                  final int size, final double leftSide,
                                                  final double rightSide,
                                                  final double y,
                                                  final double miny,
                                                  final double maxy) {
        final TimeMapper mapper = (TimeMapper) item.getTimeMapper();
        final double time = leftSide - rightSide;
        final ParameterHost host = (ParameterHost) item;
        final double value = Math.abs(host.getStartValue() - item.getEndValue());
        // The same warp as drawClipBody, taken at time = leftSide − rightSide.
        final double rightv = toPixels(time + mapper.getMapping().warp(time, value));
        final double left;
        final double right;

        // The handle is one handle size wide from the warped pixel, capped at the pixel of time +
        // maxy when rising, or floored at the pixel of time + miny when falling.
        if (host.getStartValue() <= host.getEndValue()) {
            left = TimelineGridSnap.truncateToLong(rightv);
            right = Math.min(left + handleSize(),
                    TimelineGridSnap.truncateToLong(toPixels(time + maxy)));
        } else {
            right = TimelineGridSnap.truncateToLong(rightv);
            left = Math.max(right - handleSize(),
                    TimelineGridSnap.truncateToLong(toPixels(time + miny)));
        }
        return new DoubleRectangle(left, this.top, right - left, this.height);
    }

    public boolean hitTestPoint(final ItemFilter item, final ItemFilter owner, final PaintTarget target,
                                final double position, final double offset, final double extension,
                                final int index, final DoublePoint measurePoint) {
        // Hidden or non-read-only items never hit, and the item must also be a ParameterHost.
        if (!item.isHidden()) {
            final ParameterHost host = (ParameterHost) item;
            if (host.isReadOnly()) {
                final TimeMapper mapper = (TimeMapper) item.getTimeMapper();
                final double value = Math.abs(host.getStartValue() - item.getEndValue());
                // The warped, beat-rounded time must lie from position + offset to position +
                // offset + length, both ends included, before the inherited test runs.
                final double time = BeatMath.roundToBeat(position + mapper.getMapping().warp(position, value));
                final double start = position + offset;
                if (time >= start && time <= start + item.getLength()) {
                    return super.hitTestPoint(item, owner, target, position, offset, extension, index,
                            measurePoint);
                }
            }
        }
        return false;
    }

    public boolean intersectsRectangle(final ItemFilter item, final ItemFilter owner, final PaintTarget target,
                                       final double position, final double offset, final double extension,
                                       final int index, final DoubleRectangle rect) {
        // Rectangle selection never picks raw markers.
        return false;
    }

    @Override
    public boolean intersectsRectangle(final Object item, final ItemFilter owner, final PaintTarget target,
                                       final double position, final double offset, final double extension,
                                       final int index, final DoubleRectangle rect) {
        // The Object form casts to ItemFilter, so rectangle tests end in the form above as well.
        return intersectsRectangle((ItemFilter) item, owner, target, position, offset, extension, index, rect);
    }

    @Override
    public boolean hitTestPoint(final Object item, final ItemFilter owner, final PaintTarget target,
                                final double position, final double offset, final double extension,
                                final int index, final DoublePoint measurePoint) {
        // Point tests cast to ItemFilter and use the raw-mode check above.
        return hitTestPoint((ItemFilter) item, owner, target, position, offset, extension, index, measurePoint);
    }
}
