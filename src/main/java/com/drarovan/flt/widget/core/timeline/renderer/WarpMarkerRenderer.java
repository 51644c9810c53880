package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import unnamed.ClipContent;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.WarpEvent;

/**
 * A renderer that draws warp markers and can say where one lies, for hit tests.
 */
public interface WarpMarkerRenderer {

    boolean hitTestWarp(DoublePoint point, WarpEvent warp, ClipContent clip, ParameterHost parameters,
            PlaceholderItem placeholder, double position, int index, double from, double to);

    DoubleRectangle computeWarpBounds(WarpEvent warp, ClipContent clip, ParameterHost parameters,
            PlaceholderItem placeholder, double position, int index, double from, double to);
}
