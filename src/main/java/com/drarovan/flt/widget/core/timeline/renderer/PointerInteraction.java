/*
 * Base pointer handler that tracks the current pointer position in drawing coordinates, with x
 * taken through the render context's timeToSample and y through yFromValue. A press also records
 * lastX and moves the painter's current point there. Drag start and scroll are handled as moves,
 * and release does nothing. The remaining fields are stored for subclasses.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Color3;
import unnamed.Component;
import unnamed.PointerHandler;
import unnamed.PointerInfo;

public abstract class PointerInteraction implements PointerHandler
{
    /**
     * Latest converted pointer position, updated on press, drag, drag start, scroll and move.
     */
    public double xPos;
    public double yPos;
    protected Color3 fillColor;
    protected Color3 strokeColor;
    protected final double top;
    protected final Color3 accentColor;
    protected final boolean enabled;
    protected final boolean singleLane;
    protected final boolean clipped;
    protected final boolean visible;
    protected final double height;
    protected final GraphicsContext painter;
    protected final List segments;
    private final RenderContext timeMap;
    protected final Component trackContext;
    /**
     * x at the last press; drags and moves leave it unchanged.
     */
    protected double lastX;

    public PointerInteraction(GraphicsContext g, Component trackContext, double y, double height, Color3 colors,
        boolean enable, boolean singleLane, boolean clipped, boolean visible, List segments, RenderContext timeMap)
    {
        this.painter = g;
        this.trackContext = trackContext;
        this.top = y;
        this.height = height;
        this.accentColor = colors;
        this.enabled = enable;
        this.singleLane = singleLane;
        this.clipped = clipped;
        this.visible = visible;
        this.segments = segments;
        this.timeMap = timeMap;
    }

    @Override
    public void onPress(double x, double y, PointerInfo event)
    {
        this.xPos = timeMap.timeToSample(x);
        this.yPos = yFromValue(y);
        lastX = this.xPos;
        this.painter.moveTo(this.xPos, this.yPos);
    }

    @Override
    public void onDragStart(double x, double y)
    {
        onMove(x, y);
    }

    @Override
    public void onScroll(double x, double y)
    {
        onMove(x, y);
    }

    @Override
    public void onDrag(double x, double y)
    {
        this.xPos = timeMap.timeToSample(x);
        this.yPos = yFromValue(y);
    }

    @Override
    public void onMove(double x, double y)
    {
        this.xPos = timeMap.timeToSample(x);
        this.yPos = yFromValue(y);
    }

    /**
     * Maps a 0..1 value to y with 1 at the top and 0 at the bottom; e.g. top 100, height 50 and
     * value 0.2 give 100 + 50 - 10 = 140. Padding is 0, so the full height is used.
     */
    protected double yFromValue(final double yValue)
    {
        double PADDING = 0;
        final double heightAdj = this.height - PADDING * 2;
        return this.top + PADDING + heightAdj - yValue * heightAdj;
    }

    @Override
    public void onRelease()
    {
    }
}
