/*
 * Fills each item as a bordered shape whose rectangle takes the left inset as its y and the model
 * width less both insets as its height. Both insets are 0 unless a subclass overrides them.
 * beginPaint switches hinting off and endPaint switches it back to the default, around the
 * superclass calls. drawDetails lays down a border path through ClipLabelRenderer.paintBorder and
 * fills it with the target's colour blended for selection; with drawFill false, it draws nothing.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.HintStyle2;

import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.PaintState;
import unnamed.PaintTarget;
import unnamed.Color3;
import unnamed.TimelineItem;

public class PlainItemRenderer
    extends BaseItemRenderer
{
    /**
     * When false, drawDetails returns at once, so items are neither outlined nor filled.
     */
    private final boolean drawFill;

    public PlainItemRenderer(
        GraphicsContext gc, AbstractTimelineWidget4 timeline, RenderContext renderContext, NoteSelection selection, LongRectangle area, final boolean drawFill)
    {
        // The timeline width given as endOffset does not set the height here, because
        // measureOffset is overridden and reads the model width on each call.
        super(gc, timeline, renderContext, selection, area, null, null, 0, timeline.getWidth());
        this.drawFill = drawFill;
    }

    /**
     * Example with a left inset of 2, a right inset of 4 and model width 100: rectangles start at
     * y 2 with height 94.
     */
    protected int getLeftInset()
    {
        return 0;
    }

    protected int getRightInset()
    {
        return 0;
    }

    @Override
    protected double measureOffset(final Object o, final double n)
    {
        return this.getModel2().getWidth() - this.getRightInset() - this.getLeftInset();
    }

    @Override
    protected double measureValue(final Object o, final double n, final ItemFilter filter, final TimelineItem item)
    {
        return this.getLeftInset();
    }

    @Override
    public void beginPaint(final double d, final double d2, final PaintState state)
    {
        super.beginPaint(d, d2, state);
        final GraphicsContext gc = this.getGraphics();
        // A renderer without graphics skips the hint change rather than failing.
        if (gc != null) {
            gc.setHintStyle( HintStyle2.OFF );
        }
    }

    @Override
    public void endPaint(final double d, final double d2, final PaintState state)
    {
        final GraphicsContext gc = this.getGraphics();
        // Sets DEFAULT rather than any value saved in beginPaint, and does so before the
        // superclass's endPaint, mirroring the order in beginPaint.
        if (gc != null) {
            gc.setHintStyle(HintStyle2.DEFAULT);
        }
        super.endPaint(d, d2, state);
    }

    @Override
    protected void drawDetails(
        final PaintTarget target, final GraphicsContext gc, final Color3 color, final double n, final double n2, final double n3,
        final double n4, final double n5, final double x, final double y, final double width, final double height,
        final boolean valid, final boolean selected, final boolean b2, final boolean b3, final double n9, final double n10, final double n11)
    {
        // The border only traces the path the fill uses, so without the fill nothing is drawn.
        if (!this.drawFill) {
            return;
        }
        DoubleRectangle bounds = new DoubleRectangle(x, y, width, height);
        // Corner size is nine units converted by toModelLength; the path it builds is what
        // fillPath fills below, in the colour sf_setColor sets.
        ClipLabelRenderer.paintBorder( gc, bounds, this.bounds, toModelLength( 9 ), false );

        sf_setColor( gc, target, selected );
        gc.fillPath();
    }

    private void sf_setColor( final GraphicsContext gc, final PaintTarget target, final boolean selected )
    {
        // The colour comes from the target colour through NoteColors.blendBase, with false and the
        // item's selected flag.
        gc.setColor( NoteColors.blendBase( this.getModel2(), target.getColor(), false, selected ) );
    }
}
