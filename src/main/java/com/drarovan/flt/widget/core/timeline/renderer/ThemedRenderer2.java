/*
 * Paints the selection range of a track owner as a themed band. The selection is read from the
 * owner once at construction, and paint draws from its start to its end using the default style of
 * the widget's theme. The theme is looked up through the lane field, which holds the widget from
 * RangeDrawer.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.core.timeline.TrackBound;
import com.drarovan.flt.widget.theme.ThemeStyle;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.Component;
import unnamed.NoteSelection;

public class ThemedRenderer2 extends RangeDrawer
{
    private final Component track;

    /**
     * Fetched once in the constructor; each paint reads its current start and end.
     */
    protected final NoteSelection context;
    private final TrackBound owner;

    public ThemedRenderer2(final TimelineWidget2 widget, final TrackBound owner, final Component track)
    {
        super(widget);
        // Owner and track are required to be non-null, and the owner is read right below.
        assert Assertions3.check(owner != null);
        assert Assertions3.check(track != null);

        this.owner = owner;
        this.track = track;
        this.context = owner.getSelection();
    }

    @Override
    public void paint(final GraphicsContext sf)
    {
        paintBackground(sf);
    }

    public WidgetTheme getTheme()
    {
        return lane.getTheme();
    }

    private void paintWithStyle(final GraphicsContext sf, final ThemeStyle so)
    {
        drawThemedRange(sf, context.getStart(), context.getEnd(), so);
    }

    private void paintBackground(final GraphicsContext sf)
    {
        paintWithStyle(sf, getTheme().getDefaultStyle());
    }

    /** The widget the renderer draws for (RangeDrawer's widget), under the name its theme is read through. */
    private final TimelineWidget2 lane = this.widget;
}
