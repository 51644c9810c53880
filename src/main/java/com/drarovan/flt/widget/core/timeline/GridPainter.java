package com.drarovan.flt.widget.core.timeline;


import unnamed.DoubleParameter;
import unnamed.GridVisitor;
import unnamed.ItemPainter;
import unnamed.TimeGridModel;
import unnamed.ValueCell;

/**
 * Paints the time grid of a timeline widget: walks the grid lines over a range (bars, beats, weak
 * beats and sub-ticks, as the widget's grid model reports them) and hands each to an item painter,
 * such as the grid renderer's callback.
 */
public class GridPainter
{
    /** Steps of a bar in the grid a widget paints. */
    private static final int STEPS_PER_BAR = 4;

    private final TimelineWidget2 widget;
    private TimeGridModel grid;

    public GridPainter(final TimelineWidget2 widget)
    {
        this.widget = widget;
    }

    /** The grid model of the widget, made on first use; it follows the widget's zoom. */
    protected TimeGridModel getGrid()
    {
        if (grid == null)
        {
            grid = new TimeGridModel(SequenceContext.INSTANCE, new ValueCell(STEPS_PER_BAR), new DoubleParameter(0.0),
                new ValueCell(0), new ValueCell(1.0), new DoubleParameter(0.0));
        }
        grid.setZoom(widget.getZoom());
        return grid;
    }

    /** Hands the grid lines from start to end to the painter; an empty range has none. */
    public void paintRange(final ItemPainter painter, final double start, final double end)
    {
        if (!(start < end))
        {
            return;
        }
        getGrid().drawRange(new GridVisitor()
        {
            @Override
            public void startRange(final TimeGridModel grid, final double from, final double to)
            {
            }

            @Override
            public int strideOf(final TimeGridModel grid)
            {
                return painter.getItemIndex(grid);
            }

            @Override
            public void tickAt(final TimeGridModel grid, final double position, final boolean strong)
            {
                painter.drawItem(grid, position, strong);
            }

            @Override
            public void beatAt(final TimeGridModel grid, final double position)
            {
                painter.drawItem(grid, position);
            }

            @Override
            public void weakAt(final TimeGridModel grid, final double position)
            {
                painter.drawItemOutline(grid, position);
            }

            @Override
            public void subTickAt(final TimeGridModel grid, final double position, final boolean strong)
            {
                painter.drawItemOutline(grid, position, strong);
            }

            @Override
            public void endRange(final TimeGridModel grid)
            {
            }
        }, start, end);
    }
}
