/*
 * Draws a translucent filled region that follows a series of points. onDragEnd saves the painter,
 * records the start x in lastX and moves to the y that yFromValue(1.0) gives. Each onMove then
 * adds a line to the current point. onExit closes the shape back along that y to lastX, fills it
 * and restores, while onCancel drops only to that y under the current x before filling and
 * restoring. Each restore pairs with the save in onDragEnd, so onDragEnd must come before either
 * of them.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Color3;
import unnamed.Component;

public class SelectionRenderer2
    extends SelectionRendererBase
{
    public SelectionRenderer2(
        final GraphicsContext gc, final Component component, final double d, final double d2, final Color3 color,
        final boolean b, final boolean b2, final boolean b3,
        final boolean b4, final List list, final RenderContext renderContext)
    {
        super(gc, component, d, d2, color, b, b2, b3, b4, list, renderContext);
    }

    @Override
    public void onMove(final double x, final double y) {
        super.onMove(x, y);
        // The line goes to xPos and yPos as they stand after super.onMove has run.
        this.painter.lineTo(this.xPos, this.yPos);
    }

    @Override
    public void onEnter() {
        // Sets only the colour and saves no state, unlike onDragEnd.
        this.painter.setColor(defaultColor());
    }

    @Override
    public void onExit() {
        // Drops to the edge at the current x, then runs along it back to lastX, so the filled area
        // is closed.
        this.painter.lineTo(this.xPos, this.yFromValue(1.0));
        this.painter.lineTo(this.lastX, this.yFromValue(1.0));
        this.painter.fill();
        this.painter.restore();
    }

    @Override
    public void onDragEnd() {
        this.painter.save();
        this.lastX = this.xPos;
        this.painter.moveTo(this.xPos, this.yFromValue(1.0));
        this.painter.setColor(defaultColor());
    }
    private Color3 defaultColor()
    {
        // Default colour at 10% opacity, so overlapping fills stay see-through.
        return Color3.DEFAULT.withAlpha( 0.1f );
    }

    @Override
    public void onCancel() {
        this.painter.lineTo(this.xPos, this.yPos);
        // Unlike onExit, no line runs back to lastX; the fill closes the path itself.
        this.painter.lineTo(this.xPos, this.yFromValue(1.0));
        this.painter.fill();
        this.painter.restore();
    }
}
