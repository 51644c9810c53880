/*
 * Draws each note as a filled rectangle placed by its item index within the inclusive range
 * minValue to maxValue, padded by 4 at each end, with a height of one step. The fill is the marker
 * color mixed toward dark. The mix amount comes from the note's velocity, or is a fixed 0.1 when
 * the note is muted, and is halved when the marker is focused.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.Note;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.SelectionMarker;
import unnamed.MidiNoteTarget;
import unnamed.TimelineItem;

public class ValueRangeRenderer extends OverlayRenderer
{
    private int minValue;
    private int maxValue;

    public ValueRangeRenderer(final GraphicsContext sf, final Component it, final RenderContext renderContext, final NoteSelection model, final int p,
        final int p2, final LongRectangle rect)
    {
        super(sf, it, renderContext, model, rect);
        // The range is inclusive and may hold a single value when both bounds are equal.
        assert Assertions3.check(p2 >= p);
        minValue = p;
        maxValue = p2;
    }

    @Override
    protected void drawItemBody(final GraphicsContext sf, final Note nv, final SelectionMarker c, final MidiNoteTarget clip, final int type,
        final double minX, final double maxX, double focus, final double loop, final double step, final boolean selectionCount,
        final boolean selected, final boolean lastHighlight, final boolean preHighlight, final boolean mouseOver, final DoubleRectangle offScreen)
    {
        assert Assertions3.check(sf != null);
        assert Assertions3.check(nv != null);

        final Color3 brightness = c.getColor();
        // A velocity of 0.5 gives 0.2 + 0.35 = 0.55, which a focused marker halves to 0.275. A
        // muted note gives 0.1, or 0.05 when focused.
        float alpha = (float) (nv.isMuted() ? 0.1 : (0.2 + 0.7 * nv.getVelocity()));
        if (c.isFocused()) {
            alpha *= 0.5f;
        }
        final Color3 selection = brightness.mix(Color3.DARK, alpha);
        // Moves the off-screen rectangle up half a pixel at the same size. An empty rectangle is
        // skipped before any path is added.
        final DoubleRectangle dst = new DoubleRectangle(offScreen.getX(), offScreen.getY() - 0.5, offScreen.getWidth(), offScreen.getHeight());
        if (dst.isEmpty()) {
            return;
        }
        sf.setColor(selection);
        sf.addRect(dst);
        sf.fillPath();
    }

    @Override
    protected DoubleRectangle getBounds(ItemFilter item, PaintTarget target, long minValue, double maxVel, double focus, double loops)
    {
        // Returns a new rectangle with the same values as the superclass bounds.
        final DoubleRectangle base = super.getBounds(item, target, minValue, maxVel, focus, loops);
        return new DoubleRectangle(base.getX(), base.getY(), base.getWidth(), base.getHeight());
    }

    @Override
    protected double measureValue(Object itemObj, double position, ItemFilter owner, TimelineItem holder)
    {
        assert Assertions3.check(itemObj != null);
        final int value = getItemIndex(itemObj);
        assert Assertions3.check(value >= minValue);
        assert Assertions3.check(value <= maxValue);
        // Padding by 4 keeps the extreme values off the edges. A range of 60 to 72 becomes 56 to
        // 76, a span of 20, so value 66 at height 200 maps to 200 - 200 * 10 / 20 = 100 before
        // snapping. Larger values sit higher.
        int minV = minValue - 4;
        int maxV = maxValue + 4;
        int range = maxV - minV;
        double height = this.getModel().getHeight();
        return TimelineGridSnap.roundToHalfOffset(height - height * (value - minV) / range);
    }

    /**
     * Each row is exactly one step tall, whatever the item or position.
     */
    @Override
    protected double measureOffset(Object item, double position)
    {
        return getStepSize();
    }
}
