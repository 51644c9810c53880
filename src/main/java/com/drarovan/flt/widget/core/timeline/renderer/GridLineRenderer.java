/*
 * Draws a ruler's time grid as short tick lines rising from the bottom edge, with labels beside
 * some of them. drawMeasureLines, drawSubdivisionLines, drawBeatLines and drawDivisionLines each
 * convert a grid position to a pixel and draw a tick. The tick's height ranks its level at 15, 7,
 * 3 and 1 pixels. Each may then add a label through drawLabel when the grid spacing leaves room,
 * using the thresholds in isBeatSpacingVisible and isTickVisible.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TextExtents;

import unnamed.Color3;
import unnamed.GridLabelFormatter;
import unnamed.GridUnit;
import unnamed.TimeGridModel;
import unnamed.TimeSignatureUtil;

public class GridLineRenderer extends GridRenderer
{
    private double lastPosition = 0;

    public GridLineRenderer(final TimelineWidget2 model)
    {
        super(model);
    }

    @Override
    protected void drawMeasureLines(final GraphicsContext gc, final TimeGridModel grid, final double position, final LongRectangle bounds, final boolean primary)
    {
        // Non-primary measures pass true to getColor. The label shows beats when beat spacing is
        // wide enough and measures otherwise.
        final Color3 col = getColor(!primary);
        final double x = toPixel(position);
        drawTickLine(gc, col, x, 15, bounds);
        if (isBeatAligned(x))
        {
            drawLabel(gc, grid, position, (isBeatSpacingVisible(grid)) ? GridUnit.BEAT : GridUnit.MEASURE, bounds);
        }
    }

    @Override
    protected void drawSubdivisionLines(final GraphicsContext gc, final TimeGridModel grid, final double position,
            final LongRectangle bounds)
    {
        // getColor gets true when the grid's current unit is SUBMEASURE.
        final Color3 col = getColor(grid.currentUnit() == GridUnit.SUBMEASURE);
        final double x = toPixel(position);
        drawTickLine(gc, col, x, 7, bounds);

        if (isBeatSpacingVisible(grid))
        {
            drawLabel(gc, grid, position, GridUnit.BEAT, bounds);
        }
    }

    private void drawLabel(final GraphicsContext gc, final TimeGridModel grid, final double position,
            final GridUnit unit, final LongRectangle bounds)
    {
        final TimelineWidget2 renderScale = getScale();
        // The grid font is set before measuring, so the extents below come from the label's own
        // font.
        gc.setFont(renderScale.getFonts().getGridFont(renderScale));
        final String label = GridLabelFormatter.format(grid, position, unit);
        final Color3 col = getTheme().getGridLabelColor().resolve(renderScale);
        final TextExtents extents = gc.measureText(label);
        final FontExtents fontExtents = gc.getFontExtents();
        // The label starts 3.5 pixels right of the tick's snapped x. Its baseline sits the font
        // descent above the scale's bottom edge.
        final double x = TimelineGridSnap.roundToHalfOffset(toPixel(position)) + 3.5;
        // Labels lying completely left of the visible area are skipped
        if (x + extents.getWidth() < bounds.getX())
        {
            return;
        }
        gc.drawText(
                x,
                renderScale.getHeight() - fontExtents.getDescent(),
                label,
                col);
    }

    protected void drawTickLine(final GraphicsContext gc, final Color3 col, final double x, final int heightFactor,
            final LongRectangle bounds)
    {
        // A tick is drawn only when its snapped x lies within bounds, both edges included. The
        // line runs heightFactor pixels up from the scale's bottom.
        final double roundToHalfOffset = TimelineGridSnap.roundToHalfOffset(x);
        final long width = bounds.getWidth();
        final double x2 = bounds.getX();
        if (roundToHalfOffset >= x2 && roundToHalfOffset <= x2 + width)
        {
            gc.moveTo(roundToHalfOffset, getScale().getHeight() - heightFactor);
            gc.lineTo(roundToHalfOffset, getScale().getHeight());
            gc.setColor(col);
            gc.setLineThickness(1);
            gc.restoreClip();
        }
    }

    @Override
    protected void drawBeatLines(final GraphicsContext gc, final TimeGridModel grid, final double position, final LongRectangle bounds)
    {
        // getColor gets true when the grid's current unit is BEAT.
        final Color3 col = getColor(grid.currentUnit() == GridUnit.BEAT);
        final double x = toPixel(position);
        drawTickLine(gc, col, x, 3, bounds);

        if (isBeatSpacingVisible(grid))
        {
            drawLabel(gc, grid, position, GridUnit.BEAT, bounds);
        }
    }

    @Override
    protected void drawDivisionLines(final GraphicsContext gc, final TimeGridModel grid, final double position,
            final boolean fill, final LongRectangle bounds)
    {
        // getColor gets true for non-fill lines or when the current unit is TICK. A label needs
        // both fill and visible ticks.
        final Color3 col = getColor(!fill || grid.currentUnit() == GridUnit.TICK);
        final double x = toPixel(position);
        drawTickLine(gc, col, x, 1, bounds);

        if (fill && isTickVisible(grid))
        {
            drawLabel(gc, grid, position, GridUnit.TICK, bounds);
        }
    }

    boolean isBeatAligned(final double x)
    {
        return true;
    }

    boolean isBeatSpacingVisible(final TimeGridModel grid)
    {
        final int minPixelsPerUnit = 16;
        return grid.isSpacingAtLeast(4.0 / TimeSignatureUtil.denominatorOf(grid.subdivisionCount()), minPixelsPerUnit);
    }

    boolean isTickVisible(final TimeGridModel grid)
    {
        // Tick labels need 128 pixels per tick, eight times the beat threshold.
        final int minPixelsPerUnit = 128;
        return grid.isUnitSpacingAtLeast(GridUnit.TICK, minPixelsPerUnit);
    }

    @Override
    protected int computeStepCount(final TimeGridModel pRange)
    {
        // The step count is the grid's pixelOffset, used as is.
        return pRange.pixelOffset();
    }

}
