/*
 * Draws the items of a value-ranged lane as translucent filled rectangles and places each one
 * vertically by its value within a min–max range. The constructor sets that range and each begin
 * call replaces it. measureValue maps a value to a y below a fixed band of 21, with higher values
 * sitting higher; measureOffset derives an offset from the timeline width alone. drawItem drops
 * invisible items before the base class draws them.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.Color3;
import unnamed.ItemFilter;
import unnamed.Note;
import unnamed.NoteSelection;
import unnamed.MidiNoteTarget;
import unnamed.PaintTarget;
import unnamed.SelectionMarker;
import unnamed.TimelineItem;
import unnamed.RenderPass;

public class RangeLaneRenderer extends BaseRowRenderer {

    /**
     * Height reserved at the top; measured values start below it.
     */
    final int bandHeight = 21;
    /**
     * Inclusive bounds of the values measureValue accepts; maxValue >= minValue is asserted
     * wherever they are set.
     */
    private int minValue;
    private int maxValue;

    public RangeLaneRenderer(
            final GraphicsContext graphics, final AbstractTimelineWidget4 layer, final RenderContext context, final NoteSelection sel,
            final int minValue, final int maxValue, final LongRectangle bnds) {
        super(graphics, layer, context, sel, bnds);
        assert Assertions3.require(maxValue >= minValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /** A run of automation takes its value (key) range: items are placed within it. */
    @Override
    public void begin(final double start, final double end, final int minValue, final int maxValue) {
        super.begin(start, end, minValue, maxValue);
        // Checked again because a run can bring a new range; the base begin runs first, with the
        // arguments unchanged.
        assert Assertions3.require(maxValue >= minValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void drawItem(
            final RenderPass pass, final ItemFilter item, final PaintTarget ow, final MidiNoteTarget zspRenderer,
            final double parentZspTranslationX,
            final double parentZspTranslationY, final double itemZspTranslationX, final double itemZspTranslationY,
            final double top,
            final int trackIndex, final boolean zspHasBnd, final boolean drawGhost, final boolean overlay,
            final boolean mute, final boolean excluded, final boolean ignoreSnapOverride) {
        // Invisible items are dropped before the base renderer does any drawing.
        if (item.isVisible()) {
            super.drawItem(pass, item, ow, zspRenderer, parentZspTranslationX, parentZspTranslationY, itemZspTranslationX,
                    itemZspTranslationY, top, trackIndex, zspHasBnd, drawGhost, overlay, mute, excluded,
                    ignoreSnapOverride);
        }
    }

    @Override
    protected void drawItemBody(
            final GraphicsContext graphics, final Note note, final SelectionMarker model, final MidiNoteTarget zspRenderer,
            final int trackIndex,
            final double itemZspTranslationX, final double itemZspTranslationY, final double rx, final double top,
            final double bottom, final boolean zspHasBnd, final boolean drawGhost, final boolean overlay,
            final boolean mute, final boolean excluded, final DoubleRectangle fixedRect) {
        assert Assertions3.require(graphics != null);
        assert Assertions3.require(note != null);
        final Color3 brush = colorFor(note, model, note);
        // Halfway from the item colour toward black.
        final Color3 itemBrush = brush.blend(Color3.BLACK, 0.5f);

        // The same rectangle as fixedRect, moved up by one.
        final DoubleRectangle bnds = new DoubleRectangle(fixedRect.getX(), fixedRect.getY() - 1.0,
                fixedRect.getWidth(),
                fixedRect.getHeight());
        // An empty rectangle draws nothing and leaves the graphics colour untouched.
        if (bnds.isEmpty()) {
            return;
        }
        // Only the alpha changes: the darkened RGB is kept with an alpha of 0.35.
        final Color3 body = new Color3(itemBrush.getRed(), itemBrush.getGreen(), itemBrush.getBlue(), 0.35f);
        graphics.setColor(body);
        graphics.rectangle(bnds);
        graphics.fillPath();
    }

    @Override
    protected double measureValue(
            final Object modelItem, final double position, final ItemFilter owner, final TimelineItem holder) {
        assert Assertions3.require(modelItem != null);
        // With assertions off, a value beyond the two-step padding maps above the band or below
        // the available height.
        final int value = getItemIndex(modelItem);
        assert Assertions3.require(value >= minValue);
        assert Assertions3.require(value <= this.maxValue);

        // The value range, padded by two on each side, is spread over the height below the band; higher values sit higher
        final int startIdx = minValue - 2;

        final int endIdx = this.maxValue + 2;
        final int extendedRange = endIdx - startIdx;
        final double extendedValue = value - startIdx;
        // The height is taken from the timeline height. With a height of 125 and a range of 0..10
        // padded to -2..12 (span 14), the available height is 100; value 5 maps to 21 + trunc(100
        // - 100*7/14) = 71.
        final double availableHeight = getTimeline().getHeight() - bandHeight - 4;

        // The padding keeps the extremes off the edges: with the range 0..10 and 100 of available
        // height, value 0 lands at 21 + 85 = 106 and value 10 at 21 + 14 = 35.
        return bandHeight + TimelineGridSnap.truncateToLong(availableHeight - (availableHeight * extendedValue / extendedRange));
    }

    @Override
    protected double measureOffset(final Object item, final double position) {
        // Depends only on the timeline width and not on the item or position: a width of 720 gives
        // 20.
        return Math.ceil(getTimeline().getWidth() / 36);
    }
}
