/*
 * Paints timeline items as bands whose vertical slots are fixed per renderer: measureValue returns
 * startOffset as the rectangle's y and measureOffset returns endOffset as its height, so items of
 * one renderer share a row. drawItem turns model times into snapped pixels and clips the span to
 * the visible bounds widened by getMargin(). It then hands the rectangle to drawContent, which
 * resolves the item's placement through findSource and passes colour, timing and state to the
 * drawDetails hook that subclasses override. findSource uses a placement matched under parent and
 * selector when both are set, and the item's default placement otherwise.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AutomationTrack;
import unnamed.Color3;
import unnamed.ClipSource2;
import unnamed.Component;
import unnamed.EnvelopeSource;
import unnamed.ItemFilter;
import unnamed.ItemMatch;
import unnamed.ItemPlacement;
import unnamed.NoteSelection;
import unnamed.PaintState;
import unnamed.PaintTarget;
import unnamed.PresetCollection;
import unnamed.RenderPass;
import unnamed.FillPass;
import unnamed.StrokePass;
import unnamed.TimeSettings;
import unnamed.TimelinePainter;
import unnamed.TimelineItem;

public abstract class BaseItemRenderer
    extends AbstractAutomationRenderer
    implements TimelinePainter
{
    /**
     * Filled by the static initialiser with a fill pass followed by a stroke pass, in that order.
     */
    public static final RenderPass[] defaultPasses;
    /**
     * Together with selector, must be non-null for findSource to search for a matched placement;
     * if either is null, every lookup falls back to the item's default placement.
     */
    private ContentNode parent;
    private PresetCollection selector;
    /**
     * Returned by measureValue, so it becomes the y of every rectangle drawItem and computeBounds
     * build.
     */
    protected final long startOffset;
    /**
     * Returned by measureOffset as the rectangle height; drawItem draws nothing when this is not
     * above zero.
     */
    protected final long endOffset;

    public BaseItemRenderer(
        GraphicsContext gc, Component component, RenderContext renderContext, NoteSelection selection, LongRectangle area, ContentNode parent, PresetCollection selector,
        long startOffset, long endOffset)
    {
        super(gc, component, renderContext, selection, area);
        this.parent = parent;
        this.selector = selector;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    /** As above, with the items ending at the width of the container (for example the lane's parent). */
    public BaseItemRenderer(
        GraphicsContext gc, Component component, RenderContext renderContext, NoteSelection selection, LongRectangle area, ContentNode parent, PresetCollection selector,
        long startOffset, Component container)
    {
        // The container's width is read once here into the final endOffset, so later changes to
        // the container's width do not change the height this renderer measures.
        this(gc, component, renderContext, selection, area, parent, selector, startOffset, container.getWidth());
    }

    /**
     * No-op defaults; subclasses such as PlainItemRenderer override both to switch graphics
     * settings around a paint.
     */
    @Override
    public void beginPaint(final double d, final double d2, final PaintState state) {
    }

    @Override
    public void endPaint(final double d, final double d2, final PaintState state) {
    }

    @Override
    public void drawItem(final PaintTarget target, final double d, final double d1, final double d2, final boolean z)
    {
        // Left edge of the whole item; max below is the right edge, taken one pixel before the end
        // and never less than the left edge, so the span is never inverted.
        final double truncateToLong = TimelineGridSnap.truncateToLong( this.toPixels( d ) );
        final double max = Math.max( truncateToLong, TimelineGridSnap.truncateToLong( this.toPixels( target.getEnd() ) - 1 ) );
        // The requested sub-range d1..d2, which is widened by the margin but kept inside the
        // item's own span.
        final double truncateToLong2 = TimelineGridSnap.truncateToLong( this.toPixels( d1 ) );
        final double floorPlusOne = TimelineGridSnap.floorPlusOne( this.toPixels( d2 ) );
        // Example, ignoring rounding: item 100..300 px, d1 at 150, d2 at 250, margin 12, visible
        // bounds 0..200 give left max(100, 138, -12) = 138 and right min(299, 262, 212) = 212.
        final long margin = this.getMargin();
        final double truncateToLong3 = TimelineGridSnap.truncateToLong( Math.max( truncateToLong, truncateToLong2 - margin ) );
        final double floorPlusOne2 = TimelineGridSnap.floorPlusOne( Math.min( max, floorPlusOne + margin ) );
        // The second clamp limits the span to the visible bounds extended by the margin on each
        // side.
        final double truncateToLong4 = TimelineGridSnap.truncateToLong( Math.max( truncateToLong3, this.bounds.getX() - margin ) );
        final double floorPlusOne3 = TimelineGridSnap.floorPlusOne( Math.min( floorPlusOne2, this.bounds.getMaxX() + margin ) );
        // The item's target is passed both as the object and as the item, with no filter; the base
        // versions ignore them and return the fixed offsets.
        final double measureValue = this.measureValue( target, d, null, target );
        final double measureOffset = this.measureOffset( target, d );
        // A span where right equals left still draws, with zero width; a height of zero or less
        // skips the item.
        if (floorPlusOne3 >= truncateToLong4 && measureOffset > 0 ) {
            this.drawContent(this.getGraphics(), target, d, d1, d2, this.isSelectedObject(target), this.isCurrentValue(target), truncateToLong4, measureValue, floorPlusOne3 - truncateToLong4,
                measureOffset);
        }
    }

    /**
     * Twelve units converted by toModelLength; drawItem, clampedStart and clampedEnd all read it,
     * so an override changes all three clamps together.
     */
    protected long getMargin()
    {
        return this.toModelLength(12);
    }

    protected void drawContent(
        final GraphicsContext gc, final PaintTarget target, final double d, final double d1, final double d2, final boolean selectedObject,
        final boolean currentValue, final double x, final double y, final double width, final double height)
    {
        final boolean selected = target.isSelected();
        // The placement is looked up again on each call; the cast on the next line fails with
        // ClassCastException if its time settings are not TimeSettings.
        final ItemPlacement placement = this.findSource(target);
        final TimeSettings timeSettings = (TimeSettings) placement.getTimeSettings();
        final EnvelopeSource envelope = (EnvelopeSource)target.getSource(EnvelopeSource.class);
        // Shadowing applies when the item has an envelope source whose track label is not
        // editable, or when the target is disabled; the trailing x is computeX in pixels, which is
        // NaN for an invalid placement.
        this.drawDetails(target, NoteColors.maybeShadow(gc, ( envelope != null && !envelope.getTrack().getLabel().isEditable() ) || target.isDisabled() ), target.getColor(), d, target.getDuration(), timeSettings.getStartPosition().getPosition(),
            placement.getPosition(), placement.getDuration(), x, y, width, height, this.isValid(target), selected, selectedObject, currentValue, this.toPixels(this.computeX(target, d)), d1, d2);
    }

    /**
     * Called by drawContent with n = item start, n2 = item duration, n3 = start position of the
     * placement's time settings, n4 and n5 = placement position and duration, then the clipped
     * rectangle, the flags and computeX in pixels.
     */
    protected void drawDetails(
        final PaintTarget target, final GraphicsContext gc, final Color3 color, final double n, final double n2, final double n3, final double n4, final double n5,
        final double x, final double y, final double width, final double height, final boolean valid,
        final boolean selected, final boolean b2, final boolean b3, final double n7, final double n8, final double n9)
    {
        // Hook for subclasses that paint the item body
    }

    public DoubleRectangle getBounds(
        final PaintTarget target, ItemFilter filter, final PaintTarget other, final double n, final double n2, final double n3,
        long l)
    {
        // Uses n as both the start and the sub-range start, and n plus the target's duration as
        // the end; the filter, other target and n2, n3, l are not consulted.
        return this.computeBounds(target, n, n, n + target.getDuration());
    }

    /**
     * Width is end pixel minus one, less the start pixel, floored at 1.0: start and end both at
     * pixel 100 give 99 − 100 = −1, so the width becomes 1.
     */
    public DoubleRectangle computeBounds(final PaintTarget target, final double n, final double n2, final double n3)
    {
        final double truncateToLong = TimelineGridSnap.truncateToLong( this.toPixels( n ) );
        final double x = TimelineGridSnap.truncateToLong( this.toPixels( n3 ) - 1 );
        final double measureValue = this.measureValue( target, n, null, target );
        final double measureOffset = this.measureOffset( target, n );
        return new DoubleRectangle( truncateToLong, measureValue, Math.max( x - truncateToLong, 1.0 ), measureOffset);
    }

    @Override
    protected double computeStart(final Object o, final double n) {
        // Ignores the object; only the time n decides the start pixel.
        return TimelineGridSnap.truncateToLong( this.toPixels( n ) );
    }

    @Override
    protected double computeEnd(final Object o, final double n) {
        // Takes the end from the object itself, which must be a ClipSource2 or the cast throws
        // ClassCastException.
        return TimelineGridSnap.truncateToLong( this.toPixels( ( (ClipSource2) o ).getEnd() ) );
    }

    @Override
    protected double clampedStart(final Object o, final double n) {
        // Same margin-widened bound clamp that drawItem applies to the left edge.
        return TimelineGridSnap.truncateToLong( Math.max( this.computeStart( o, n ), this.bounds.getX() - this.getMargin() ) );
    }

    @Override
    protected double clampedEnd(final Object o, final double n) {
        return TimelineGridSnap.floorPlusOne( Math.min( this.computeEnd( o, n ), this.bounds.getMaxX() + this.getMargin() ) );
    }

    @Override
    protected double measureOffset(final Object o, final double n) {
        return this.endOffset;
    }

    @Override
    protected double measureValue(final Object o, final double n, final ItemFilter filter, final TimelineItem item) {
        return this.startOffset;
    }

    @Override
    protected boolean isEnabledInProject()
    {
        // Reports false only when the superclass says false, the owner target is an
        // AutomationTrack and the model is editable; any other case gives true.
        return super.isEnabledInProject()
            || !( this.getOwnerTarget() instanceof AutomationTrack )
            || !this.getModel2().getModel().isEditable();
    }

    /**
     * Calls super.getModel because getModel is overridden below to call this method, so calling it
     * here would recurse without end.
     */
    public TimelineWidget2 getModel2()
    {
        return (TimelineWidget2)super.getModel();
    }

    /**
     * Result is n + (placement position − track start position) + placement duration; n 4,
     * position 10, start 2, duration 3 give 15, and an invalid placement gives NaN.
     */
    public final double computeX(final TimelineItem item, final double n)
    {
        if (this.isValid(item)) {
            final ItemPlacement placement = this.findSource(item);
            // Reads the start position from the item's track time settings, while drawContent
            // takes it from the placement's time settings.
            final double d2 = item.getTrack().getTimeSettings().getStartPosition().getPosition();
            return n + (placement.getPosition() - d2) + placement.getDuration();
        }
        return Double.NaN;
    }

    public final boolean isValid(final TimelineItem item)
    {
        final ItemPlacement placement = this.findSource(item);
        return placement.isValid();
    }

    /**
     * With parent and selector set, the first matched item's placement is used; with no match, or
     * either field null, the default placement is returned.
     */
    public ItemPlacement findSource(final TimelineItem item)
    {
        if (this.parent != null && this.selector != null) {
            final ItemMatch match = item.findMatch( this.parent, this.selector, true );
            if ( match != null ) {
                return item.getItem( match ).getPlacement();
            }
        }
        return item.getDefaultPlacement();
    }

    /**
     * Ticks are drawn only when step is more than ten snap-grid spacings, starting at d + d3 +
     * step − d2 and advancing by step until min(visibleEnd, d + d1).
     */
    protected void drawTicks(
        final GraphicsContext gc, final Color3 color, final double d, final double d1, final double d2, final double d3, final double step,
        final double x, final double y, final double width, final double height,
        final boolean b, final double d9, final double visibleStart, final double visibleEnd)
    {
        gc.setDashOffset(1.0);
        int limit = 10;
        if (this.getViewport().getSnapGrid().getSpacing() * 10.0 < step) {
            double position = d + d3 + step - d2;
            boolean first = true;
            // Skips whole steps toward visibleStart, so position can still sit just below it:
            // position 2, visibleStart 9, step 3 skip 2 steps to 8, and first becomes false.
            if (position < visibleStart) {
                final int skipped = (int)((visibleStart - position) / step);
                position += skipped * step;
                first = (skipped == 0);
            }
            final double min = Math.min(visibleEnd, d + d1);
            gc.setColor(this.getTickColor(color, first));
            while (position < min) {
                // Snaps to a pixel centre so a one-pixel line is crisp: 10.2 becomes round(10.7) −
                // 0.5 = 10.5.
                final double pixel = Math.round(this.toPixels(position) + 0.5) - 0.5;
                // Ticks within 3 pixels of either side of the rectangle are not drawn, although
                // position still advances.
                if (pixel > x + 3.0 && pixel < x + width - 3.0) {
                    this.drawDashedLine(gc, pixel, y, height, first);
                }
                position += step;
                // After the first iteration the colour switches to the non-first tick colour,
                // whether or not that first tick was drawn.
                if (first) {
                    first = false;
                    gc.setColor(this.getTickColor(color, first));
                }
            }
        }
    }

    protected Color3 getTickColor(final Color3 color, final boolean b) {
        // Ignores both arguments and returns a new translucent dark grey on each call; subclasses
        // override to vary it.
        return new Color3(0.2f, 0.2f, 0.2f, 0.5f);
    }

    static {
        defaultPasses = new RenderPass[] { FillPass.create(), StrokePass.create() };
    }

    @Override
    public DoubleRectangle computeBounds(final Object o, final ItemFilter filter, final PaintTarget target, final double n, final double n2, final double n3, final long n4) {
        // Casts the object to PaintTarget, so other object types throw ClassCastException before
        // getBounds is reached.
        return this.getBounds((PaintTarget) o, filter, target, n, n2, n3, n4);
    }

    @Override
    public Component getModel() {
        return this.getModel2();
    }
}
