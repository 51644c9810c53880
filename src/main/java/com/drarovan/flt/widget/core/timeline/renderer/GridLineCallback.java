package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

/**
 * Callback that draws the lines of a grid renderer's range: the grid painter's items go to the
 * grid renderer, on one graphics context within fixed bounds.
 */
class GridLineCallback extends PaintCallback {

    GridLineCallback(GridRenderer grid, GraphicsContext g, LongRectangle bounds) {
        super(grid, g, bounds);
    }
}
