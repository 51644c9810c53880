package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.InsertionMarkerStyle;

/**
 * Draws the marker where a drop would insert: a line at the time, as tall as the lane.
 */
public class InsertionMarkerRenderer {

    private final DoublePoint point;
    private final double time;
    private final InsertionMarkerStyle style;
    private final long height;

    public InsertionMarkerRenderer(DoublePoint point, double time, InsertionMarkerStyle style, long height) {
        this.point = point;
        this.time = time;
        this.style = style;
        this.height = height;
    }

    public DoublePoint getPoint() {
        return point;
    }

    public double getTime() {
        return time;
    }

    public InsertionMarkerStyle getStyle() {
        return style;
    }

    public long getHeight() {
        return height;
    }
}
