/*
 * Paints note-like items as translucent boxes into an off-screen pixel surface and stacks them by
 * an integer index. The surface is sized to the timeline at construction. onViewChanged records
 * the visible index range, which indexToY uses through measureValue to place each item, and
 * measureOffset returns two steps. drawItemBody fills each box with a colour looked up once per
 * item in a cache and an alpha taken from the note's level and mute state. Both drawItem overloads
 * skip items that are already selected.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.IntBufferImage;
import com.drarovan.graphics.PixelSurface;

import unnamed.Assertions;
import unnamed.Color3;
import unnamed.HashItemIndexMap;
import unnamed.ItemFilter;
import unnamed.ItemIndexMap;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PanelHost;
import unnamed.ParameterContext;
import unnamed.SelectionMarker;
import unnamed.TimelineItem;

/**
 * Draws items as filled boxes into a pixel surface, placed vertically by their index.
 */
public class IndexedLaneRenderer extends BaseRowRenderer
{

    /**
     * Maps an item to its packed surface colour. getColorIndex fills it on first lookup, and later
     * lookups for the same item reuse the stored value.
     */
    private ItemIndexMap colorCache = new HashItemIndexMap();
    private final PixelSurface target;
    /**
     * Both bounds are zero until onViewChanged runs. While maxIndex is not above minIndex,
     * indexToY puts every item at the top row.
     */
    private int minIndex;
    private int maxIndex;

    public IndexedLaneRenderer(final GraphicsContext gc, final AbstractTimelineWidget4 scale,
            final RenderContext cx, final NoteSelection selection, final LongRectangle bounds)
    {
        super(gc, scale, cx, selection, bounds);
        // The surface size is taken from the scale's size once, here.
        target = gc.createSurface(0L, 0L, scale.getWidth(), scale.getHeight());
        assert Assertions.check(target != null);
    }

    @Override
    public void onViewChanged(final double w, final double h, final int minIndex,
            final int maxIndex)
    {
        super.onViewChanged(w, h, minIndex, maxIndex);
        this.minIndex = minIndex;
        this.maxIndex = maxIndex;
    }

    public int getColorIndex(final PaintTarget item, final MidiNoteTarget laneEdit)
    {
        final int fillColorIndex;
        if (colorCache.containsKey(item))
        {
            fillColorIndex = colorCache.getInt(item);
        }
        else
        {
            final TimelineWidget2 scale = getTimeline();
            // Muted items, and items whose lane is not editable, get the overlay variant of their
            // colour.
            final boolean isOverlay = (item.isMuted() || !laneEdit.isEditable());
            final Color3 col = NoteColors.itemColor(scale, item.getColor(), isOverlay, false);
            fillColorIndex = target.toPixel(col);
            colorCache.put(item, fillColorIndex);
        }
        return fillColorIndex;
    }

    @Override
    public void drawItem(final ParameterContext parameterContext, final ItemFilter filter, final PaintTarget item,
            final MidiNoteTarget laneEdit, final double renderX, final double rangeStartPixel,
            final double negRangeStartPixel, final double scaleFactor, final double chainInsetPixel, final int mode,
            final boolean hover, final boolean container, final boolean endConfig, final boolean doubleConfig,
            final boolean existingSelected, final boolean draggingInProgress)
    {
        // Items that are already selected are skipped here and in the overload below.
        if (!existingSelected)
        {
            super.drawItem(parameterContext, filter, item, laneEdit, renderX, rangeStartPixel, negRangeStartPixel,
                    scaleFactor, chainInsetPixel, mode,
                    hover, container, endConfig, doubleConfig, existingSelected, draggingInProgress);
        }
    }

    @Override
    public void drawItem(final PanelHost laneEdit, final Note note, final PaintTarget item,
            final MidiNoteTarget parameterContext, final double renderX, final double rangeStartPixel,
            final double negRangeStartPixel, final double width, final double fill, final double chainInsetPixel,
            final int mode, final boolean marked, final boolean container, final boolean endConfig,
            final boolean doubleConfig, final boolean existingSelected,
            final boolean draggingInProgress)
    {
        if (!existingSelected)
        {
            super.drawItem(laneEdit, note, item, parameterContext, renderX, rangeStartPixel, negRangeStartPixel, width,
                    fill, chainInsetPixel, mode,
                    marked, container, endConfig, doubleConfig, existingSelected, draggingInProgress);
        }
    }

    @Override
    protected void drawItemBody(final GraphicsContext gc, final Note note, final SelectionMarker item,
            final MidiNoteTarget laneEdit, final int mode, final double renderX, final double levelPixel,
            final double rangeStartPixel, final double negRangeStartPixel, final double scaleFactor,
            final boolean endConfig, final boolean doubleConfig, final boolean existingSelected,
            final boolean hover, final boolean draggingInProgress, final DoubleRectangle rect)
    {
        assert Assertions.check(gc != null);
        assert Assertions.check(note != null);
        // Boxes less than one pixel wide or tall are not drawn.
        if (rect.getHeight() < 1 || rect.getWidth() < 1)
        {
            return;
        }
        final boolean isOverlay = (item.isMuted() || !laneEdit.isEditable());
        // Muted notes get alpha 16; other notes get 32 plus 90 times the level, so level 0.5 gives
        // 77. Overlay items then have the alpha halved by the shift, so 77 becomes 38.
        int alpha = (note.isMuted()) ? 16 : 32 + (int) (90 * note.getLevel());
        if (isOverlay)
        {
            alpha >>= 1;
        }
        final int fillColorIndex = getColorIndex(item, laneEdit);
        // The alpha is moved into the top byte before it is combined with the cached colour.
        final int itemColor = IntBufferImage.withAlpha(fillColorIndex, (alpha << 24));

        // The casts truncate the coordinates and size toward zero before the surface is filled.
        target.fillRect((long) rect.getX(), (long) rect.getY(), (int) rect.getWidth(), (int) rect.getHeight(), itemColor);
    }

    @Override
    protected double measureValue(final Object item, final double position, final ItemFilter filter, final TimelineItem holder)
    {
        // Only the filter's index decides the height; item, position and holder are not read.
        return indexToY(filter.getIndex());
    }

    @Override
    protected double measureOffset(final Object item, final double position)
    {
        return 2.0 * getStepSize();
    }

    // Higher indices are placed further up; two index rows of padding are kept on either side
    private double indexToY(final int value)
    {
        // Worked example: indices 10 to 20, a header of 20 and a timeline height of 126 give a
        // padded range of 8 to 22 (14 rows) over 100 pixels. Index 15 lands 50 down the usable
        // height and is returned as 20 + 3 + 50 + 1 = 74.
        final int labelSpace = getHeaderHeight();
        if (maxIndex > minIndex)
        {
            // The assertions require the index to lie in the range last reported by onViewChanged.
            assert Assertions.expect(value >= minIndex);
            assert Assertions.expect(value <= maxIndex);
            final int minIx = minIndex - 2;
            final int maxIx = maxIndex + 2;
            final int range = maxIx - minIx;
            // Three pixels are reserved above and below the rows.
            final double height = getTimeline().getHeight() - labelSpace - 2 * 3;
            final int normIndex = value - minIx;
            final double scaled = height - height * normIndex / (double) range;
            final double truncated = TimelineGridSnap.truncateToLong(scaled);
            return labelSpace + 3 + truncated + 1.0;
        }
        else
        {
            return labelSpace + 3;
        }
    }

    /**
     * The label strip above the indexed rows: the 21 scaled units a lane header takes (as
     * ClipLaneWidget's header), kept by the renderer as its cached width.
     */
    protected int getHeaderHeight()
    {
        return getCachedWidth();
    }

}
