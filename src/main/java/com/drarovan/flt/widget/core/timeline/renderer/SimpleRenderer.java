/*
 * Item renderer with no content node and no preset collection, covering the range from 0 to the
 * layer's width at construction; it adds no drawing of its own over BaseItemRenderer.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;

import unnamed.NoteSelection;

public class SimpleRenderer extends BaseItemRenderer {
    public SimpleRenderer(
            final com.drarovan.graphics.GraphicsContext graphics, final AbstractTimelineWidget4 layer, final RenderContext context, final NoteSelection sel,
            final LongRectangle boundsHint) {

        super(graphics, layer, context, sel, boundsHint, null, null, 0L, layer.getWidth());
    }
}
