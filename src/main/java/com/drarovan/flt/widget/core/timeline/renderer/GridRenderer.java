/*
 * Paints vertical time-grid lines for a timeline scale. drawGridLines hands a GridLineCallback to
 * the scale's grid painter, which walks the requested range. The draw*Lines helpers each pick a
 * plain or accent colour from the scale according to the grid unit in force, convert the time
 * position to pixels and pass it to drawGridLine. Every line is a full-height vertical stroke at
 * stroke scale 1, and lines outside the bounds are skipped.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.Color3;
import unnamed.TimeGridModel;
import unnamed.GridUnit;

public class GridRenderer {


    /**
     * Source of the pixel mapping, theme, grid painter and both line colours; getColor(true) is
     * the accent colour and getColor(false) the plain one.
     */
    private TimelineWidget2 scale;


    public GridRenderer(final TimelineWidget2 scale) {
        this.scale = scale;
    }

    protected void drawGridLine(
            final GraphicsContext graphics, final Color3 color, final double x,
            final LongRectangle bounds) {

        // Snapped with roundToHalfOffset before the bounds test, so the test and the stroke use
        // the same x.
        final double scaledX = TimelineGridSnap.roundToHalfOffset(x);


        // Inclusive on both edges: a line exactly at getX() or getMaxX() is still drawn; anything
        // outside draws nothing.
        if (scaledX >= bounds.getX() && scaledX <= bounds.getMaxX()) {
            graphics.setColor(color);
            graphics.setStrokeScale(1.0);
            graphics.moveTo(scaledX, bounds.getY());
            graphics.lineTo(scaledX, bounds.getMaxY());
            graphics.restoreClip();
        }
    }


    public void drawGridLines(
            final GraphicsContext graphics, final double start, final double end,
            final LongRectangle bnds) {
        // An empty range (start == end) is allowed; only a reversed one fails the assertion when
        // assertions are enabled.
        assert Assertions3.check(end >= start);

        final GridLineCallback callback = new GridLineCallback(this, graphics, bnds);

        scale.getGridPainter().paintRange(callback, start, end);

    }


    /**
     * Gives the number of measures per grid step when the step is a whole, aligned multiple of a
     * measure, and otherwise falls back to the model's pixel offset. For example, a step of 3840
     * with a measure of 1920 yields 2, while a step of 960 is below a measure and takes the
     * fallback.
     */
    protected int computeStepCount(final TimeGridModel gridModel) {
        final double minTicksPerBeat = gridModel.getStep();
        final double ticksPerMeasure = gridModel.unitValue(GridUnit.MEASURE);
        final int ticksPerMeasureIndex = TimeGridModel.unitIndex(GridUnit.MEASURE);
        if (gridModel.offsetValue().isNone() || (minTicksPerBeat < ticksPerMeasure) || !gridModel.isAligned(minTicksPerBeat, ticksPerMeasureIndex)) {

            return gridModel.pixelOffset();
        }
        return (int) (minTicksPerBeat / ticksPerMeasure);
    }


    protected void drawMeasureLines(
            final GraphicsContext graphics, final TimeGridModel gridModel, final double position, final LongRectangle bnds,
            final boolean borderVisible) {

        final GridUnit unit = gridModel.currentUnit();
        // Measure and section lines get the accent colour, but only when no border is visible;
        // otherwise they are drawn plain.
        final boolean starkLine = unit == GridUnit.MEASURE || unit == GridUnit.SECTION;
        final Color3 color = getColor(starkLine && !borderVisible);
        drawGridLine(graphics, color, toPixel(position), bnds);
    }

    protected Color3 getGridColor() {
        return scale.getColor(false);
    }

    protected Color3 getAccentColor() {

        return scale.getColor(true);
    }

    protected void drawSubdivisionLines(
            final GraphicsContext graphics, final TimeGridModel gridModel, final double divisionPosition,
            final LongRectangle bounds) {
        final GridUnit unit = gridModel.currentUnit();
        final Color3 lineColor = unit == GridUnit.SUBMEASURE ? getAccentColor() : getGridColor();
        drawGridLine(graphics, lineColor, toPixel(divisionPosition), bounds);
    }

    protected void drawBeatLines(
            final GraphicsContext graphics, final TimeGridModel gridModel, final double beatPosition,
            final LongRectangle bounds) {
        final GridUnit unit = gridModel.currentUnit();
        final Color3 lineColor = unit == GridUnit.BEAT ? getAccentColor() : getGridColor();
        drawGridLine(graphics, lineColor, toPixel(beatPosition), bounds);
    }


    protected void drawDivisionLines(
            final GraphicsContext graphics, final TimeGridModel gridModel, final double position,
            final boolean border,
            final LongRectangle bounds) {
        final double positionOffset = toPixel(position);
        drawLinesAtPosition(graphics, gridModel, position, positionOffset, border, bounds);
    }

    protected void drawLinesAtPosition(
            final GraphicsContext graphics, final TimeGridModel gridModel, final double position,
            final double positionOffset,
            final boolean border, final LongRectangle bounds) {


        // Without a border every line is accented; with one, only lines at the TICK unit are.
        final boolean isGridUnit = !border || gridModel.currentUnit() == GridUnit.TICK;
        final Color3 color = getColor(isGridUnit);

        drawGridLine(graphics, color, positionOffset, bounds);
    }


    protected Color3 getColor(final boolean state) {
        return scale.getColor(state);
    }


    public double toPixel(final double value) {
        return getScale().toPixels(value);
    }

    public TimelineWidget2 getScale() {
        return scale;
    }

    public WidgetTheme getTheme() {
        return getScale().getTheme();
    }

    /** Paints the grid lines between two times (the widgets' name of drawGridLines, D17). */
    public void paint(final GraphicsContext graphics, final double start, final double end, final LongRectangle bounds) {
        drawGridLines(graphics, start, end, bounds);
    }
}
