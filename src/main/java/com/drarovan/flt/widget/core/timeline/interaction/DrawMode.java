package com.drarovan.flt.widget.core.timeline.interaction;

/**
 * Names four modes: point, freehand, linear drawing and curvature adjustment.
 */
enum DrawMode
{
    DRAW_POINT, DRAW_FREEHAND, DRAW_LINEAR, ADJUST_CURVATURE
}
