package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.InsertionMarkerStyle;

/**
 * Draws the marker where a clip drop would insert, in the lane's marker colour and style.
 */
public class ClipInsertionMarkerRenderer extends InsertionMarkerRenderer {

    private final Object color;
    private final Object markerStyle;

    public ClipInsertionMarkerRenderer(DoublePoint point, double time, InsertionMarkerStyle style, long height, Object color, Object markerStyle) {
        super(point, time, style, height);
        this.color = color;
        this.markerStyle = markerStyle;
    }

    public Object getColor() {
        return color;
    }

    public Object getMarkerStyle() {
        return markerStyle;
    }
}
