package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.theme.ThemeBinding;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.ItemFilter;
import unnamed.ItemShape;
import unnamed.MarkerItem;
import unnamed.NoteSelection;
import unnamed.OverlayPainter;
import unnamed.TimelineItem;

public class MarkerRenderer extends AbstractChevronRenderer implements unnamed.MarkerRenderTarget
{
    /**
     * Not read anywhere in this class.
     */
    private final int padding = 6;

    private Color3 overlayColor;

    public MarkerRenderer(GraphicsContext graphics, TimelineWidget2 widget, RenderContext renderContext, NoteSelection selection, LongRectangle clipBounds)
    {
        super(graphics, widget, renderContext, selection, clipBounds);
    }

    @Override
    protected void drawItemShape(final GraphicsContext graphics, final ItemShape shape, final double startLength, final TimelineItem type, final boolean focused, final boolean hovered, final double x, final double baseline, final double width, final double height)
    {
        if (shape instanceof MarkerItem) {
            this.drawMarker(graphics, (MarkerItem)shape, startLength, x, baseline, width, height);
        }
    }

    protected void drawMarker(final GraphicsContext graphics, final MarkerItem marker, final double startLength, final double x, final double baseline, final double width, final double height) {
        // Markers narrower than 2 pixels are not drawn.
        if (width < 2.0) {
            return;
        }
        final TimelineWidget2 model2 = this.getContext2();
        final ThemeBinding themeBinding = model2.getThemeBinding();
        themeBinding.refresh();
        // Base color darkened by 0.3 when selected and 0.4 otherwise; the fill color is whatever
        // setOverlayColor set, possibly null.
        final Color3 adjust = this.colorFor(marker, null, null).adjust(0.0f, 0.0f, this.isSelectedObject(marker) ? -0.3f : -0.4f);
        buildMarkerPath(graphics, x, baseline, width, height, 1, baseline + height / 2.0);
        graphics.setColor(adjust);
        graphics.fillPath();
        // Dashed 1-pixel line at the marker's right end, snapped to a half offset and kept 1 pixel
        // inside top and bottom.
        final double roundToHalfOffset = TimelineGridSnap.roundToHalfOffset(x + width);
        final Color3 outlineColor = model2.getOutlineColor();
        graphics.setColor(themeBinding.getStyle().getTimeline().getLine().getPaint(model2).withColor(outlineColor));
        graphics.setLineWidth(1);
        graphics.setDash(new double[]{1.0, 1.0});
        graphics.moveTo(roundToHalfOffset, baseline + 1);
        graphics.lineTo(roundToHalfOffset, baseline + height - 1);
        graphics.restoreClip();
        graphics.setDash(new double[0]);
    }

    /**
     * Triangle pointing right: left side inset by n5, tip at half the inset from the right end at
     * height n6.
     */
    public static void buildMarkerPath(final GraphicsContext graphics, final double x, final double y, final double width, final double height, final double n5, final double n6) {
        graphics.moveTo(x + n5, y + n5);
        graphics.lineTo(x + n5, y + height - n5);
        graphics.lineTo(x + width - n5 / 2.0, n6);
        graphics.lineTo(x + n5, y + n5);
    }

    @Override
    protected double measureOffset(final Object item, final double position) {
        final long laneCount = this.getContext2().getLaneCount();
        if (item instanceof MarkerItem) {
            // Markers measure 15 pixels in model length; anything else spans the lane count minus
            // one.
            return this.toModelLength(15);
        }
        return laneCount - 1;
    }

    @Override
    protected double rawValue(final Object item, final double position) {
        return unsetValue(item, position);
    }

    @Override
    protected double measureValue(final Object item, final double position, final ItemFilter owner, final TimelineItem holder) {
        return item instanceof MarkerItem ? 0.0 : 0.0;
    }

    @Override
    protected double unsetValue(final Object o, final double position) {
        return this.toModelLength(9);
    }

    @Override
    protected double computeStart(final Object o, final double n) {
        // The start lies nine pixels (in model length) before the floored pixel end.
        return this.computeEnd(o, n) - this.unsetValue(o, n);
    }

    @Override
    protected double computeEnd(final Object o, final double n) {
        return Math.floor(this.toPixels(n));
    }

    @Override
    public OverlayPainter getOverlay() {
        return super.getOverlay();
    }

    @Override
    public Color3 colorFor(final Object item, final TimelineItem orphan, final ItemFilter owner) {
        return this.overlayColor;
    }

    public void setOverlayColor(final Color3 overlayColor) {
        this.overlayColor = overlayColor;
    }

    /** The clip whose markers are being rendered, between beginClip and endClip. */
    private unnamed.TimeSettings currentClip;

    @Override
    public void beginClip(final double pixelsPerUnit, final double width, final unnamed.TimeSettings clip) {
        this.currentClip = clip;
    }

    @Override
    public void endClip(final double pixelsPerUnit, final double width, final unnamed.TimeSettings clip) {
        this.currentClip = null;
    }

    /** Whether the markers are being edited: the timeline's editor context is in an edit. */
    @Override
    public boolean isEditing() {
        return this.getContext2().getContext().isEditing();
    }

    @Override
    public boolean isDragging() {
        return super.isDragging();
    }

    /** Draws a marker of the clip begun with beginClip at the time, as paintItem draws a chevron item. */
    @Override
    public void renderMarker(final unnamed.Marker2 marker, final double time, final unnamed.PaintTarget clip) {
        if (this.currentClip != null && marker instanceof ItemShape) {
            this.paintItem((ItemShape) marker, time, clip);
        }
    }

    /** The time range of the pass begun with paintBackground, and the playhead x's painted in it. */
    private double passStart = Double.NaN;
    private double passEnd = Double.NaN;
    private final java.util.List<Double> playheadXs = new java.util.ArrayList<>();

    /** Begins a pass over the times start to end on the grid: the clips painted next are drawn in it. */
    public void paintBackground(final double start, final double end, final unnamed.TimeGrid grid) {
        this.passStart = start;
        this.passEnd = end;
        this.playheadXs.clear();
    }

    /**
     * Paints the playhead of a playing clip at the time, as a marker at the top of the bounds in the
     * overlay colour, when the time lies in the pass's range.
     */
    public void paintClip(final unnamed.PlaybackClip clip, final double time, final TimelineItem item) {
        if (clip == null || time < this.passStart || time >= this.passEnd) {
            return;
        }
        final double x = this.toPixels(time);
        final long width = this.toModelLength(9L);
        final long height = this.toModelLength(13L);
        final GraphicsContext graphics = this.getGraphics();
        graphics.setColor(this.overlayColor);
        drawMarker(graphics, x - width / 2.0, this.bounds.getY(), width, height, 1.0, this.bounds.getY() + 1 + height / 2L);
        graphics.fillPath();
        this.playheadXs.add(x);
    }

    /** Ends the pass: draws the playhead line below each marker painted in it, down the bounds. */
    public void paintForeground(final double start, final double end, final unnamed.TimeGrid grid) {
        final GraphicsContext graphics = this.getGraphics();
        graphics.setColor(this.overlayColor);
        graphics.setLineWidth(1);
        for (final double x : this.playheadXs) {
            final double lineX = TimelineGridSnap.roundToHalfOffset(x);
            graphics.moveTo(lineX, this.bounds.getY());
            graphics.lineTo(lineX, this.bounds.getMaxY());
            graphics.stroke();
        }
        this.playheadXs.clear();
        this.passStart = Double.NaN;
        this.passEnd = Double.NaN;
    }

    /**
     * Builds the path of a marker of the given size at x, y, its sides inset by the given amount
     * and its tip at tipY; the caller strokes or fills it.
     */
    public static void drawMarker(final GraphicsContext graphics, final double x, final double y, final double width, final double height, final double inset, final double tipY) {
        buildMarkerPath(graphics, x, y, width, height, inset, tipY);
    }
}
