/*
 * Draws each item's details as one flat rectangle in the colour from itemColor. The rectangle is
 * split at the widget's left and right edges, and the parts outside the edges are drawn 10% closer
 * to white.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;
import unnamed.TimelineItem;

public class ClipMarker extends BaseItemRenderer
{
    public ClipMarker(GraphicsContext graphics, AbstractTimelineWidget4 widget, RenderContext renderContext, NoteSelection selection, LongRectangle bounds)
    {
        super(graphics, widget, renderContext, selection, bounds, null, null, 0, widget.getLaneCount());
    }

    @Override
    protected void drawDetails(PaintTarget item, GraphicsContext graphics, Color3 a, double x, double y, double w2, double h, double contentX, double x2, double y2, double w, double h2, boolean selected, boolean hovered,
                               boolean b2, boolean differentClip, double clipEndX, double clipStartX, double b3)
    {
        fillClipped(graphics, x2, y2, w, h2,
                itemColor(getModel2(), item, false, hovered));
    }

    /**
     * Placeholder items get an opaque grey of 0.85, or 0.77 when either flag is set. Any other
     * item gets the theme palette colour for the widget blended toward the item's own colour, by
     * 5% when the item is locked and 10% otherwise. drawDetails passes false and its hovered flag.
     */
    public static Color3 itemColor(final TimelineWidget2 widget2, final TimelineItem item, final boolean b,
                                   final boolean b2) {
        final Color3 colorFor = widget2.getTheme().getPalette().colorFor(widget2);
        final Color3 color = item.getColor();
        if (item instanceof PlaceholderItem) {
            float n = 0.85f;
            if (b || b2) {
                n = 0.77f;
            }
            return new Color3(n, n, n, 1.0f);
        }
        return colorFor.blend(color, item.isLocked() ? 0.05f : 0.1f);
    }

    /**
     * The same three-way split as in the bar renderer. For x = 0, w = 100 and edges at pixels 20
     * and 70: 0–20 is brighter, 20–70 uses the plain colour, and 70–100 is brighter. Parts of zero
     * width are not drawn.
     */
    protected void fillClipped(final GraphicsContext graphics, final double x, final double y, final double w, final double h, final Color3 color) {
        final Color3 brighter = color.blend(Color3.WHITE, 0.1f);
        final TimelineWidget2 model2 = this.getModel2();
        final double toPixels = this.toPixels(model2.getLeftEdge());
        final double toPixels2 = this.toPixels(model2.getRightEdge());
        if (toPixels > x) {
            graphics.setColor(brighter);
            graphics.fillRect(x, y, Math.min(toPixels - x, w), h);
            graphics.fillPath();
        }
        final double max = Math.max(x, toPixels);
        final double min = Math.min(x + w, toPixels2);
        if (min > max) {
            graphics.setColor(color);
            graphics.fillRect(max, y, min - max, h);
            graphics.fillPath();
        }
        if (toPixels2 < x + w) {
            graphics.setColor(brighter);
            graphics.fillRect(Math.max(toPixels2, x), y, Math.min(x + w - toPixels2, w), h);
            graphics.fillPath();
        }
    }
}
