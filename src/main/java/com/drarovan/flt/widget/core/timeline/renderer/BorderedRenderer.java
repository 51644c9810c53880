/*
 * Paints items of an AbstractTimelineWidget4 in a vertical, reversed layout without edges, drawing
 * clip bodies from a cache. onViewChanged sizes that cache region to begin at the cached width
 * plus a 3-unit gap and to span the timeline width less the cached width and two gaps.
 * measureValue and measureOffset return the same start and length, so item rectangles line up with
 * the cache. onPrepare paints the cache before the superclass prepares. Markers and clips whose b5
 * flag is set are skipped, and clip bodies take their colours from NoteColors.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.MarkerItem;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.ParameterHost;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;
import unnamed.TimelineItem;

public class BorderedRenderer
    extends ItemRenderer
{
    public BorderedRenderer(
        GraphicsContext gc, AbstractTimelineWidget4 timeline, RenderContext renderContext, NoteSelection selection, LongRectangle area)
    {
        super(gc, timeline, renderContext, selection, area);
        // Layout flags are fixed at construction and are not changed by the shown methods.
        this.setVertical(true);
        this.setDrawEdges(false);
    }

    @Override
    protected boolean isReversed()
    {
        return true;
    }

    @Override
    public void onViewChanged(final double minX, final double gridOffsetX, final int n, final int n2)
    {
        super.onViewChanged(minX, gridOffsetX, n, n2);
        final int cachedWidth = this.getCachedWidth();
        // Example with timeline width 500, cached width 100 and toModelLength(3) = 3: the region
        // starts at 103 with length 500 − 100 − 6 = 394; the cast to int drops any fraction.
        this.prepareCache(minX, gridOffsetX, cachedWidth + this.toModelLength(3L), (int)(this.getTimeline().getWidth() - cachedWidth - 2L * this.toModelLength(3L)));
    }

    @Override
    public void onPrepare()
    {
        this.paintCache();
        super.onPrepare();
    }

    @Override
    public void drawMarker(
        MarkerItem marker, ItemFilter filter, PaintTarget target, MidiNoteTarget noteTarget, double d, double d1, double d2,
        double d3, double d4, int n, boolean b, boolean b2, boolean b3,
        boolean b4, boolean b5, boolean b6)
    {
        // When b5 is set, the marker is not drawn at all; otherwise b5 is forwarded unchanged, so
        // the superclass only receives false here.
        if (!b5) {
            super.drawMarker(marker, filter, target, noteTarget, d, d1, d2, d3, d4, n, b, b2, b3, b4, b5, b6);
        }
    }

    @Override
    public void drawClip(
        ClipContent clip, ParameterHost host, PlaceholderItem item, MidiNoteTarget noteTarget, double d, double d1, double d2,
        double d3, double d4, double d5, int n, boolean b,
        boolean b2, boolean b3, boolean b4, boolean b5, boolean b6)
    {
        // Same rule as drawMarker: a set b5 skips the clip, so the superclass only receives false.
        if (!b5) {
            super.drawClip(clip, host, item, noteTarget, d, d1, d2, d3, d4, d5, n, b, b2, b3, b4, b5, b6);
        }
    }

    @Override
    protected void drawClipBody(
        com.drarovan.graphics.GraphicsContext gc, ClipContent clip, ParameterHost host, PlaceholderItem item, MidiNoteTarget noteTarget, int n,
        double d, double d2, double d3, double d4, double d5, double d6,
        boolean b, boolean b2, boolean b3, boolean b4, boolean b5, DoubleRectangle doubleRectangle)
    {
        final Color3 color = item.getColor();
        final boolean b6 = item.isSelected();
        // Changes only the local copy: a disabled host is treated like b5 when choosing the
        // background colour, and the caller's value is untouched.
        b5 |= host.isDisabled();
        // The null check comes before isEditable, so a missing note target gives a shadow without
        // being dereferenced.
        final boolean showShadow = item.isMuted() || noteTarget == null || !noteTarget.isEditable();
        final Color3 blendBase = NoteColors.blendBase(this.getTimeline(), color, false, b6);
        final Color3 backgroundFor = NoteColors.backgroundFor(this.getTimeline(), b5, b6);
        // Of the timing arguments, only d, d2, d3 and d6 reach the cached draw, along with the
        // blended item colour and the background colour.
        this.drawCachedItem(NoteColors.maybeShadow(gc, showShadow), clip, host, item, n, d, d2,
            d3, d6, doubleRectangle, blendBase, backgroundFor);
    }

    @Override
    protected double measureValue(Object o, double n, ItemFilter filter, TimelineItem item)
    {
        // Gives the same start as the cache region set in onViewChanged, so item rectangles and
        // cached bodies line up.
        return getCachedWidth() + toModelLength(3L);
    }

    @Override
    protected double measureOffset(Object o, double n)
    {
        final Component component = this.getTimeline();
        // Checked only when JVM assertions are enabled.
        assert Assertions3.check(component != null);
        // Example: width 500, cached width 100 and 3 units per toModelLength(3) give 394, matching
        // the cache length.
        return component.getWidth() - getCachedWidth() - 2 * toModelLength(3);
    }
}
