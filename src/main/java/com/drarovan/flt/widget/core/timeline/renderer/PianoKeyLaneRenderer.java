/*
 * Paints the piano-key rows behind a note lane. Row values map to pixel y and back through
 * TimelineGridSnap, using the row count, the range, the lane height and the timeline's start
 * offset. With majorOnly set, black-key rows are shaded, and horizontal row lines are drawn with C
 * rows in the octave color. A row index modulo 12 gives the pitch class, with 0 being C.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Parameter4;
import unnamed.Viewport;

public class PianoKeyLaneRenderer extends ViewportMapper
{
    /**
     * Turns on black-key shading in paint; since paint passes a zoom of 1, it also limits the
     * lines to pitch classes 0 and 5.
     */
    private boolean majorOnly;
    /**
     * Only affects the border color, which is computed once in the constructor.
     */
    private boolean inverted;
    private Color3 lineColor;

    public PianoKeyLaneRenderer(final AbstractNoteTimeline timeline, final Viewport viewport, final boolean flipped,
        final boolean majorOnly, final boolean inverted, final unnamed.ParameterMapping timeAxis)
    {
        super(timeline, timeAxis, viewport.getRange(), viewport, flipped);
        this.majorOnly = majorOnly;
        this.inverted = inverted;

        final Theme theme = timeline().getTheme();

        final Color3 keyFill = theme.getKeyColors().colorFor(timeline());
        final Color3 gridLine = theme.getLineTheme().colorFor(timeline());

        final Color3 borderBase = inverted ? keyFill.withAlpha(0.5f) : keyFill;

        // The border base, half-transparent when inverted, is composited over the grid line color.
        lineColor = borderBase.over(gridLine);
    }

    public void paint(final GraphicsContext graphics, final LongRectangle bounds)
    {
        if (getAxis() == null)
            return;

        graphics.beginPath();

        if (majorOnly)
            paintGridLines(graphics);

        paintRows(graphics, bounds, pixelToTime(0.0f), 1.0, false, new Color3(1f, 1f, 1f, 0.2f));

        graphics.endPath();
    }

    protected void paintGridLines(final GraphicsContext graphics)
    {
        graphics.setColor(lineColor);
        final DoubleRectangle bounds = graphics.getBounds();
        final double x = bounds.getX();
        final double w = bounds.getWidth();
        // first comes from the bottom pixel and last from the top, so y grows as the row value
        // falls.
        final double first = pixelToTime((float)bounds.getMaxY());
        final double last = pixelToTime((float)bounds.getY());
        for (int row = (int)first; row < last; ++row)
        {
            final int key = this.pitchClass(row);
            if (isBlackKey(key))
            {
                // y1 is the bottom of the row and y2 its top, so y1 − y2 is the row's pixel
                // height.
                final double y1 = this.timeToPixel((double) row);
                final double y2 = this.timeToPixel(row + 1.0D);
                graphics.drawRect(x, y2, w, y1 - y2);
                graphics.fillPath();
            }
        }
    }

    protected void paintRows(final GraphicsContext graphics, final LongRectangle bounds, double offset,
        final double zoom, final boolean drawLabels, final Color3 color)
    {
        double width = bounds.getWidth();
        long left = bounds.getX();
        long right = bounds.getMaxX();
        final TimelineWidget2 view = timeline();
        final Color3 octaveColor = view.createBackground(false);
        final Color3 rowColor = view.createForeground();
        graphics.setColor(rowColor);
        graphics.setDashOffset(1);
        graphics.setPaint(view.getPaintFactory().createPaint(view));
        // floor and ceil include partly visible rows at both edges.
        final int first = (int)Math.floor(pixelToTime(bounds.getMaxY()));
        final int last = (int)Math.ceil(pixelToTime(bounds.getY()));

        for (int row = first; row <= last; row++)
        {
            final int pitch = pitchClass(row);

            // C rows (pitch class 0) use the octave color; all other rows use the foreground
            // color.
            final Color3 lineColorForRow = pitch == 0 ? octaveColor : rowColor;
            graphics.setColor(lineColorForRow);

            // When zoomed out only the C and F lines are drawn
            if (!majorOnly || zoom > 1 || pitch == 5 || pitch == 0)
            {
                final double pixel = this.timeToPixel((double) row);
                final double lineY = TimelineGridSnap.roundToHalfOffset(pixel);

                graphics.moveTo(left, lineY);
                graphics.lineTo(right, lineY);
                graphics.restoreClip();

                if (drawLabels)
                {
                    double textY = lineY - graphics.getFontExtents().getBearingY();
                    // Worked case: row 60 gives 60 / 12 − 2 = 3, so the label reads "C3".
                    int octave = octaveIndex(row);
                    graphics.drawText(1, textY, "C" + octave, lineColorForRow);
                }
            }
        }
    }

    // Pitch classes of the black keys within an octave
    public boolean isBlackKey(final int index)
    {
        return index == 1 || index == 3 || index == 6 || index == 8 || index == 10;
    }

    public final int pitchClass(final double index)
    {
        // Java's % keeps the sign, so negative rows yield negative classes and are never treated
        // as black keys.
        return (int)Math.round(index) % this.octaveBits();
    }

    public final int octaveIndex(final double index)
    {
        return (int)Math.round(index) / this.octaveBits() - 2;
    }

    private final int octaveBits()
    {
        return 12;
    }

    @Override
    public double getStart()
    {
        // Unflipped ranges start one row later than the range start.
        return isFlipped() ? getRange().getStart() : getRange().getStart() + 1;
    }

    @Override
    public double getEnd()
    {
        return getRange().getEnd();
    }

    @Override
    public double timeToPixel(final double time)
    {
        final AbstractNoteTimeline view = timeline();
        // pixelToTime below is the inverse; both account for the timeline's start offset.
        return TimelineGridSnap.gridOffsetFromDouble(time, view.getRowCount(), getEnd(), getStart(),
            timeline().getLaneHeight()) + view.getStartOffset();
    }

    @Override
    public double pixelToTime(final float pixel)
    {
        final AbstractNoteTimeline view = timeline();
        return TimelineGridSnap.gridOffsetCast(pixel - view.getStartOffset(), view.getRowCount(), getEnd(), getStart(),
            timeline().getLaneHeight());
    }

    public AbstractNoteTimeline timeline()
    {
        return (AbstractNoteTimeline)super.getView();
    }

    @Override
    public TimelineWidget2 getView()
    {
        return timeline();
    }
}
