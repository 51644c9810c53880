package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Base of the renderers of items and automation drawn over a timeline.
 */
public abstract class AbstractAutomationRenderer extends BaseTimelineRenderer {

    protected AbstractAutomationRenderer(GraphicsContext graphics, Component component, RenderContext renderContext,
            NoteSelection selection, LongRectangle bounds) {
        super(graphics, component, renderContext, selection, bounds);
    }

    private boolean visible = true;
    /** Whether the items are drawn (false when the renderer only lays them out, e.g. for hit tests). */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** A length in device-independent pixels, at the scale of the component drawn for. */
    protected long scale(int pixels) {
        return getModel().scaledPixels(pixels);
    }

    /** The x of a time, through the viewport of the timeline. */
    protected double timeToX(double time) {
        return getViewport().timeToX(time);
    }
}
