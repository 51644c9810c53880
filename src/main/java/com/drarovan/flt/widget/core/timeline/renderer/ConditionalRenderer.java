/*
 * Item renderer that adds tick details only for selected items outside ghost passes. Both
 * constructors reach BaseItemRenderer with a horizontal range from 0 to the lane's width, read
 * when the renderer is built.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;

import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PresetCollection;
import unnamed.Color3;

public class ConditionalRenderer extends BaseItemRenderer {


    public ConditionalRenderer(
            final com.drarovan.graphics.GraphicsContext graphics, final com.drarovan.flt.widget.core.timeline.TimelineLaneWidget layer, final RenderContext context, final NoteSelection sel,
            final LongRectangle bnds) {
        // Short form: no content node and no preset collection; both are passed on as null.
        this(graphics, layer, context, sel, bnds, null, null);
    }

    public ConditionalRenderer(
            final com.drarovan.graphics.GraphicsContext graphics, final com.drarovan.flt.widget.core.timeline.TimelineLaneWidget layer, final RenderContext context, final NoteSelection sel,
            final LongRectangle bounds, final ContentNode docs, final PresetCollection presetCollection) {
        // The range end comes from layer.getWidth() once, here, as a value and not a reference to
        // the layer.
        super(graphics, layer, context, sel, bounds, docs, presetCollection, 0L, layer.getWidth());
    }

    @Override
    protected void drawDetails(
            final PaintTarget ow, final com.drarovan.graphics.GraphicsContext graphics, final Color3 borderBrush,
            final double left, final double top,
            final double bottom, final double bandHeight, final double perc, final double startValue,
            final double fadeIn,
            final double fadeOut, final double endValue, final boolean selected, final boolean drawGhost, final boolean mute,
            final boolean solo, final double tickOffset, final double fromTime, final double toTime) {
        // Unselected items and ghost passes get no detail drawing, so inside this branch drawGhost
        // is always false, and that is what drawTicks receives.
        if (selected && !drawGhost) {

            drawTicks(graphics, borderBrush, left, top, bottom, bandHeight, perc, startValue, fadeIn, fadeOut, endValue, drawGhost, tickOffset, fromTime,
                    toTime);
        }
    }
}
