/*
 * Renders clips in an arranger lane as one row as tall as the timeline, made of blocks that can be
 * selected but not dragged, with a border and no header. setBounds derives the inner bounds and
 * refreshContents repaints the cache before the parent's refresh. renderItem drops rubberband
 * passes. paintContent picks the fill and track colours from the base colour, the timeline's
 * arrangement state and the dimmed flag, then hands everything to paintClip. measureValue and
 * measureOffset give the vertical placement the parent asks for.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions;
import unnamed.ChangeEvent2;
import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.TimelineItem;

public class ArrangerClipRenderer extends Font
{

    /**
     * Package-visible. measureOffset subtracts y of twice this value from the model's height.
     */
    final int inset = 3;
    private final Color3 baseColor;
    /**
     * Chooses the track-colour branch in paintContent: true derives it from each item's own
     * colour, false derives it from baseColor.
     */
    private final boolean dimmed;

    public ArrangerClipRenderer(final GraphicsContext gc, final AbstractTimelineWidget4 timeline,
            final RenderContext cx, final NoteSelection selection, final LongRectangle bounds, final Color3 baseColor,
            final boolean dimmed)
    {
        // Starts at pixel base 0, with a single row as tall as the timeline.
        super(gc, timeline, cx, selection, bounds, 0L, (int) timeline.getHeight());
        this.baseColor = baseColor;
        this.dimmed = dimmed;
        // Border on and header off; this class sets them here and nowhere else.
        setDrawBorder(true);
        setDrawHeader(false);
    }

    @Override
    public boolean canDrag()
    {
        return false;
    }

    @Override
    protected boolean isSelectable()
    {
        return true;
    }

    @Override
    public void setBounds(final double x, final double y, final int width, final int height)
    {
        super.setBounds(x, y, width, height);
        final int margin = 2;
        // Inner bounds keep the given width and are shortened by twice the 2-pixel margin,
        // keeping 2 pixels above and below.
        setInnerBounds(x, y + margin, width, height - 2 * margin);
    }

    @Override
    public void refreshContents()
    {
        // The cache is repainted first, ahead of the parent's refresh.
        paintCache();
        super.refreshContents();
    }

    @Override
    public void renderItem(final ClipContent clip, final ParameterHost layer, final PlaceholderItem item, final MidiNoteTarget laneEdit,
            final double x, final double y, final double w, final double containerX, final double totalHeight, final double h,
            final int index, final boolean isContainer, final boolean isChild, final boolean isEmpty, final boolean visible,
            final boolean rubberband, final boolean insideRubberband)
    {
        // Rubberband passes draw nothing for this renderer; every other pass goes to the parent
        // with the same arguments.
        if (!rubberband)
        {
            super.renderItem(clip, layer, item, laneEdit, x, y, w, containerX, totalHeight, h, index, isContainer, isChild, isEmpty, visible,
                    rubberband, insideRubberband);
        }
    }

    @Override
    protected void paintContent(final GraphicsContext gc, final ClipContent clip, final ParameterHost layer, final PlaceholderItem item,
            final MidiNoteTarget laneEdit, final int index, final double x, final double y, final double w,
            final double containerX, final double totalHeight, final double h, final boolean isContainer, final boolean isChild,
            final boolean isEmpty, final boolean visible, final boolean rubberband, final DoubleRectangle rect)
    {
        final boolean isOverlay = rubberband || layer.contains(item) || item.isMuted() || !laneEdit.isEditable();
        final TimelineWidget2 timeline = (TimelineWidget2) getModel();
        final Color3 clipDisplayColor = baseColor;
        final ChangeEvent2 arrangementState = timeline.getArrangementState();
        final Color3 col;
        // With an arrangement state present, the fill is an even 50/50 mix of baseColor and the
        // state's colour for this timeline. Without one it is baseColor itself.
        if (arrangementState != null)
        {
            col = clipDisplayColor.blend(arrangementState.colorFor(timeline), 0.5f);
        }
        else
        {
            col = clipDisplayColor;
        }
        Color3 trackColor;
        // Dimmed clips take the item's colour moved 20% toward SHADOW. Otherwise the track colour
        // is baseColor with its third component lowered by 0.12.
        if (dimmed)
        {
            final Color3 clr = item.getColor();
            trackColor = clr.blend(Color3.SHADOW, 0.2f);
        }
        else
        {
            trackColor = clipDisplayColor.shift(0f, 0f, -0.12f);
        }

        // col is passed as the fill and trackColor as the second colour; the layer, index and
        // geometry go through as given.
        paintClip(gc, clip, layer, item, index, x, y, w, h, rect, col, trackColor);
    }

    @Override
    protected double measureValue(final Object item, final double position, final ItemFilter owner, final TimelineItem holder)
    {
        // Same value for every item and position; the arguments are not read.
        return y(3);
    }

    @Override
    protected double measureOffset(final Object obj, final double position)
    {
        final Component renderScale = getModel();
        // The assertion requires a model to be set. The result is the model's height minus y(6),
        // since inset is 3.
        assert Assertions.expect(renderScale != null);
        return renderScale.getHeight() - y(2 * inset);
    }

}
