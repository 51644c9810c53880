/*
 * Base for renderers that paint items without taking part in interaction: isInteractive answers
 * false, and the constructor hands every argument unchanged to AbstractItemRenderer.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteSelection;
import unnamed.Component;

public abstract class AbstractOverlayRenderer extends AbstractItemRenderer {


    public AbstractOverlayRenderer(
            final GraphicsContext graphics, final Component nc, final RenderContext context, final NoteSelection sel,
            final LongRectangle bnds) {
        super(graphics, nc, context, sel, bnds);
    }

    @Override
    public boolean isInteractive() {
        return false;
    }
}
