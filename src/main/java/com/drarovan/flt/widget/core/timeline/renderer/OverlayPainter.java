package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.graphics.GraphicsContext;

/**
 * Paints something over the lanes of a timeline widget.
 */
public interface OverlayPainter
{
    void paint(GraphicsContext graphics);
}
