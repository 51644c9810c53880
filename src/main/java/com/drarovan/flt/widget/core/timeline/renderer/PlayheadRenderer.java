/*
 * Draws a playhead as a white one-unit vertical line over the full height of a PlayheadWidget,
 * mapping time to x through the widget's model. It also gives a marker rectangle around that x.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.PlayheadWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;

public class PlayheadRenderer {

    private final PlayheadWidget timeline;

    public PlayheadRenderer(final PlayheadWidget timeline) {

        this.timeline = timeline;
    }

    public void draw(final GraphicsContext g, final double time) {
        double ox = timeToX(time);
        LongRectangle clipBounds = g.getClipBounds();
        // skip drawing when the playhead is well outside the visible area
        if (ox >= clipBounds.getX() - 5L && ox <= clipBounds.getMaxX() + 5L) {

            g.setColor(Color3.WHITE);
            g.setThickness(1.0D);
            g.moveTo(ox, 0.0D);
            g.lineTo(ox, this.timeline.getHeight());
            g.restoreClip();
        }
    }

    public double timeToX(double time) {
        return this.timeline.getModel().toX(time);
    }

    public LongRectangle getMarkerRect(double time) {
        // Example: x = 100.6 rounds to 101, giving a rectangle that starts 2 left of the line at
        // 99 and is 15 wide, ending at 114.
        long x = (long)Math.floor(timeToX(time) + 0.5D);
        return new LongRectangle(x - 2L, 0L, 15L, this.timeline.getHeight());
    }
}
