/*
 * Draws a chevron marker for each timeline item on a bar line and picks its stroke and fill colors
 * from whether the item is out of range and whether it is highlighted. The chevron shapes come
 * from the AbstractChevronRenderer helpers and are filled in layers. Marker2 items get a
 * left-pointing chevron. Every other item gets a right-pointing one, plus an extra layer when its
 * source is editable. The renderer state is exposed as TimeSettings through getLayer, and getState
 * returns that same object.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.ItemShape;
import unnamed.Marker2;
import unnamed.NoteSelection;
import unnamed.RendererState;
import unnamed.TimeSettings;
import unnamed.TimelineItem;

public class BarLineRenderer extends AbstractChevronRenderer
{
    public BarLineRenderer(GraphicsContext sf, TimelineWidget2 it, RenderContext renderContext, NoteSelection model, LongRectangle rect)
    {
        super(sf, it, renderContext, model, rect);
    }

    @Override
    protected void drawItemShape(GraphicsContext sf, ItemShape item, double requiredWidth, TimelineItem clip, boolean highlighted, boolean consumeMove,
        double zoom, double dScroll, double firstX, double dragTopDelta)
    {
        // Nothing is drawn when firstX is at most 1.0, so a value of exactly 1.0 also skips the
        // item.
        if (firstX <= 1.0) {
            return;
        }
        final TimelineWidget2 tc = getContext2();
        final boolean isOutOfParentBounds = isOutOfRange(item, requiredWidth);
        final Color3 chevron = colorFor(item, clip, null);
        final WidgetTheme style = tc.getTheme();
        final Color3 base = style.getColors().forWidget(tc);
        final Color3 stroke;
        final Color3 arrowFill;
        // Out-of-range items are drawn in shades of the widget's base color instead of the item's
        // own color. Highlighting lightens the stroke by 0.15 instead of 0.10 and mixes the fill
        // toward light instead of dark.
        if (isOutOfParentBounds) {
            stroke = highlighted ? base.adjust(0f, 0f, 0.15f) : base.adjust(0f, 0f, 0.10f);
            arrowFill = highlighted ? base.mix(Color3.LIGHT, 0.1f) : base.mix(Color3.DARK, 0.05f);
        } else {
            stroke = chevron;
            arrowFill = highlighted ? (chevron.mix(Color3.DARK, 0.4f)) : (base);
        }
        sf.setPenWidth(1.0);
        long width = this.toModelLength(this.markerWidth);
        // Each chevron is filled twice: first at offset 0.0 in the stroke color, then at offset
        // 1.0 in the fill color. The fill layer is painted second, so it lies over the stroke
        // layer.
        if (item instanceof Marker2) {
            sf.setColor(stroke);
            drawLeftChevron(sf, zoom, dScroll, width, dragTopDelta, 0.0);
            sf.fillPath();
            sf.setColor(arrowFill);
            drawLeftChevron(sf, zoom, dScroll, width, dragTopDelta, 1.0);
            sf.fillPath();
        } else {
            sf.setColor(stroke);
            drawRightChevron(sf, zoom, dScroll, width, dragTopDelta, 0.0);
            sf.fillPath();
            sf.setColor(arrowFill);
            drawRightChevron(sf, zoom, dScroll, width, dragTopDelta, 1.0);
            sf.fillPath();

            // Editable sources get a third chevron at offset 3.0 in the stroke color, filled last
            // so it sits above the fill layer.
            if (isSourceEditable(item)) {
                double sourceMarkerPos = 3.0;
                sf.setColor(stroke);
                drawRightChevron(sf, zoom, dScroll, width, dragTopDelta, sourceMarkerPos);
                sf.fillPath();
            }
        }
    }

    /**
     * Ignores item and position. The height is cast to int before the division, so integer
     * division applies: a height of 25.6 gives 25 / 2 = 12, then 11.
     */
    @Override
    protected double measureOffset(Object item, double position)
    {
        return (int) this.getContext2().getHeight() / 2 - 1;
    }

    /**
     * Casts the inherited state to TimeSettings, so a state of any other type throws
     * ClassCastException here and in getState.
     */
    public TimeSettings getLayer()
    {
        return (TimeSettings) super.getState();
    }

    @Override
    public RendererState getState()
    {
        return getLayer();
    }

}
