package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Item renderer whose items all sit at offset zero, as high as the renderer's bounds, so only their
 * horizontal extent counts; used for hit tests along the time axis.
 */
public class ZeroOffsetRenderer extends AbstractItemRenderer {

    public ZeroOffsetRenderer(GraphicsContext graphics, Component component, RenderContext context,
            NoteSelection selection, LongRectangle bounds) {
        super(graphics, component, context, selection, bounds);
    }

    @Override
    protected double measureOffset(Object item, double position) {
        return bounds.getHeight();
    }
}
