package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.OutlineProvider;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.theme.ThemeStyle;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.Component;

/**
 * Paints the range that is being edited over a timeline widget: the range in the theme's style
 * under the content, and its two edges again above the children.
 */
public class SelectionOutlineRenderer extends RangeDrawer
{
    private final OutlineProvider provider;
    private final Component track;

    public SelectionOutlineRenderer(final TimelineWidget2 widget, final OutlineProvider provider, final Component track)
    {
        super(widget);
        assert Assertions3.check(provider != null);
        this.provider = provider;
        this.track = track;
    }

    @Override
    public void paint(final GraphicsContext g)
    {
        drawThemedRange(g, provider.getOutlineStart(), provider.getOutlineEnd(), getTheme().getStyle());
    }

    /** The edges of the edited range, drawn above the children while editing. */
    public void paintState(final GraphicsContext g)
    {
        final ThemeStyle style = getTheme().getStyle();
        final double start = provider.getOutlineStart();
        final double end = provider.getOutlineEnd();
        drawCursorLine(g, start, style.getBorder().getColor(widget));
        if (end != start)
        {
            drawCursorLine(g, end, style.getBorder().getColor(widget));
        }
    }

    public WidgetTheme getTheme()
    {
        return widget.getTheme();
    }
}
